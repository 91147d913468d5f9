/*
 * Drives the auto-reply path end to end under Robolectric. setUp gives a stub SMS service and a
 * contacts provider, clears the shadow SmsManager, and creates SmsreplyService, whose onCreate
 * registers the SMS receiver and the call-log observer. Each test then injects an SMS broadcast or
 * a call-log change and idles the main looper so those handlers run. It then checks the shadow's
 * last sent text, the replyrecord rows and the inserts into the sent box. Settings are changed
 * through preferences, AutoReplySettings, SettingsStore or ReplyManager before the event.
 */
package cn.brirovia.smsautoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.telephony.SmsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.List;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.db2.ReplyManager;
import cn.brirovia.db2.ReplyRecordManager;
import cn.brirovia.model.ReplyEntry;
import cn.brirovia.model.ReplyRecord;
import cn.brirovia.service.AutoReplySettings;
import cn.brirovia.service.SettingsStore;

/**
 * Replies through SmsreplyService as MainActivity starts it. MessageSender keeps the last number
 * for 30 s across tests, so each test uses its own numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoReplyTest {

	private Application app;
	private ServiceController<SmsreplyService> service;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Registers a stub ISms binder under the name isms, so the SmsManager used while replying
		// has a service behind it.
		TestHost.giveSmsService();
		// The contacts provider answers every phone query with this one number, which no sender
		// below uses unless a test replaces it.
		TestHost.giveContacts("5550001");
		// The flag is static and outlives each test, so it is reset here; a value left by an
		// earlier test would otherwise carry into this test's call-log handling.
		CallLogObserver.handling = false;
		// Without this, lastSent could still return a message sent by an earlier test, and
		// assertNull would fail.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		// create runs only onCreate, so the receiver and observer are registered. Only the first
		// test destroys the service, because it checks unregistration.
		service = Robolectric.buildService(SmsreplyService.class).create();
	}

	private void receiveSms(String number) {
		// One PDU goes in the pdus extra, which is the layout the SMS_RECEIVED broadcast carries.
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		intent.putExtra("pdus", new Object[] { TestHost.smsFrom(number) });
		app.sendBroadcast(intent);
		// The broadcast is only queued; idling the main looper delivers it, so the reply has been
		// sent before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns null if nothing was sent since setUp cleared the shadow.
	 */
	private ShadowSmsManager.TextSmsParams lastSent() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	private List<ReplyRecord> records() {
		return new ReplyRecordManager().getRecords(new DatabaseHelper(app));
	}

	@Test
	public void serviceRegistersAndUnregistersReceiverAndObserver() {
		ShadowContentResolver resolver = shadowOf(app.getContentResolver());
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		// While the service is created, a receiver exists for SMS_RECEIVED and exactly one
		// observer watches the call-log URI. After destroy both must be gone.
		assertTrue(shadowOf(app).hasReceiverForIntent(sms));
		assertEquals(1, resolver.getContentObservers(CallLog.Calls.CONTENT_URI).size());

		service.destroy();

		assertFalse(shadowOf(app).hasReceiverForIntent(sms));
		assertTrue(resolver.getContentObservers(CallLog.Calls.CONTENT_URI).isEmpty());
	}

	@Test
	public void smsGetsCheckedDefaultReplySentRecordedAndSaved() {
		receiveSms("5551001");

		assertEquals("5551001", lastSent().getDestinationAddress());
		// The reply text is the seeded reply default3, which is the checked default reply in a
		// fresh database.
		assertEquals(app.getString(R.string.default3), lastSent().getText());
		assertEquals("5551001", records().get(0).getNumber());
		// Besides sending, the reply is written to the sent box as an insert whose body column
		// holds the same text.
		ShadowContentResolver.InsertStatement saved = shadowOf(app.getContentResolver())
				.getInsertStatements().get(0);
		assertEquals("content://sms/sent", saved.getUri().toString());
		assertEquals(app.getString(R.string.default3), saved.getContentValues().getAsString("body"));
	}

	@Test
	public void missedCallGetsDefaultReply() {
		TestHost.giveMissedCall("5551002");

		// The observer was registered with notifyForDescendants true on this URI. The change is
		// posted to its Handler on the main looper, hence the idle that follows.
		app.getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("5551002", lastSent().getDestinationAddress());
		assertEquals(app.getString(R.string.default3), lastSent().getText());
		assertEquals("5551002", records().get(0).getNumber());
	}

	@Test
	public void unreadMissedCallIsAnsweredOnceOnLaterChanges() {
		// The first change answers 5551008 once. The SMS then adds a second record. Resetting
		// handling stands in for the guard time having passed. The call log still reports the same
		// new missed call, yet the count stays at 2 (one call reply plus one SMS reply), so that
		// call is not answered again.
		TestHost.giveMissedCall("5551008");
		app.getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
		shadowOf(Looper.getMainLooper()).idle();
		receiveSms("5551009");
		CallLogObserver.handling = false; // six seconds later

		app.getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(2, records().size());
	}

	@Test
	public void withDefaultReplyOffSpecialEntrySendsItsComment() {
		// With the default reply off, replies come from the special list, so only the entry stored
		// for this number supplies the text.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("default_reply", false).commit();
		ReplyEntry entry = new ReplyEntry();
		entry.setNumber("5551003");
		entry.setName("Bob");
		entry.setComment("At the gym");
		new ReplyManager().addReply(entry, new DatabaseHelper(app));

		receiveSms("5551003");

		assertEquals("5551003", lastSent().getDestinationAddress());
		assertEquals("At the gym", lastSent().getText());
		assertEquals(1, records().size());
	}

	@Test
	public void autoReplyOffSendsNothing() {
		// With the master switch off, no text is sent and no record is written.
		new AutoReplySettings(app).setAutoReplyEnabled(false);

		receiveSms("5551004");

		assertNull(lastSent());
		assertTrue(records().isEmpty());
	}

	@Test
	public void onlyContactsRangeAnswersContactsAlone() {
		new SettingsStore(app).setReceiveSmsRange("only");
		// The contact's number is stored with a dash, yet it must still match the plain sender
		// 5551005. Sender 5551006 is not a contact, so it gets no reply.
		TestHost.giveContacts("555-1005");

		receiveSms("5551006");
		assertNull(lastSent());

		receiveSms("5551005");
		assertEquals("5551005", lastSent().getDestinationAddress());
	}

	@Test
	public void sameNumberTwiceWithinGuardGetsOneReply() {
		// Both messages arrive within the 30 s guard, so the second one adds no record.
		receiveSms("5551007");
		receiveSms("5551007");

		assertEquals(1, records().size());
	}
}
