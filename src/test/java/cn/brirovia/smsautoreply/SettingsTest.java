/*
 * Covers SettingActivity, AutoreplyrangeActivity and AutoreplyrecordActivity. Preferences are
 * found by key, and clicks are checked by the activity each one starts. Stored values are read
 * back through AutoReplySettings, SettingsStore or ReplyRecordManager, which read the same storage
 * the screens write. Screens are rebuilt whenever a test needs them to reload what was stored.
 */
package cn.brirovia.smsautoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.db2.ReplyRecordManager;
import cn.brirovia.model.ReplyRecord;
import cn.brirovia.service.AutoReplySettings;
import cn.brirovia.service.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@SuppressWarnings("deprecation")
	private Preference pref(SettingActivity activity, String key) {
		// findPreference on a PreferenceActivity is deprecated, hence the suppression.
		return activity.findPreference(key);
	}

	@SuppressWarnings("deprecation")
	private String opened(SettingActivity activity, String key) {
		// Clicking inside the preference screen fires the preference's intent, and the helper
		// returns the class it targets.
		pref(activity, key).performClick(activity.getPreferenceScreen());
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void settingsOpenScreensAndShowCheckedReply() {
		SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);

		// The reply_comment summary shows the checked default reply. With the default reply on,
		// the range is enabled and the special list is disabled.
		assertEquals(activity.getString(R.string.default3), pref(activity, "reply_comment").getSummary());
		assertTrue(pref(activity, "reply_range").isEnabled());
		assertFalse(pref(activity, "special_list").isEnabled());
		assertEquals(DefaultreplyActivity.class.getName(), opened(activity, "reply_comment"));
		assertEquals(AutoreplyrangeActivity.class.getName(), opened(activity, "reply_range"));

		((CheckBoxPreference) pref(activity, "save_inbox")).setChecked(false);
		// Unchecking the checkbox writes through at once, so AutoReplySettings already sees
		// save_inbox as off.
		assertFalse(new AutoReplySettings(activity).isSaveInboxEnabled());

		Object ad = ((AdcApplication) activity.getApplication()).getAd();
		// Clicking the key_interad preference leaves a different ad object in AdcApplication.
		activity.onPreferenceClick(pref(activity, "key_interad"));
		assertNotSame(ad, ((AdcApplication) activity.getApplication()).getAd());
		activity.onPreferenceClick(pref(activity, "privacy_policy"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void defaultReplyOffEnablesSpecialListAndIsStored() {
		SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);

		// Calls the change listener directly with false. It stores the value and swaps the enabled
		// states, so comment and range turn off and the special list turns on.
		activity.onPreferenceChange(pref(activity, "default_reply"), false);

		assertFalse(new AutoReplySettings(activity).isDefaultReplyEnabled());
		assertFalse(pref(activity, "reply_comment").isEnabled());
		assertFalse(pref(activity, "reply_range").isEnabled());
		assertTrue(pref(activity, "special_list").isEnabled());
		assertEquals(SpecialreplylistActivity.class.getName(), opened(activity, "special_list"));
	}

	@Test
	public void rangeScreenStoresAndRestoresChoices() {
		AutoreplyrangeActivity activity = Robolectric.setupActivity(AutoreplyrangeActivity.class);
		// A bare ACTION_DOWN on b1 is enough to turn the missed-call switch off, as the store
		// shows below.
		activity.findViewById(R.id.b1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		activity.findViewById(R.id.onlysmscontacts).performClick();

		SettingsStore store = new SettingsStore(activity);
		assertFalse(store.isMissedCallEnabled());
		assertEquals("only", store.getReceiveSmsRange());

		// A fresh screen must load the stored choices back into its widgets: missed calls
		// unchecked, and the SMS range on only rather than all.
		activity = Robolectric.setupActivity(AutoreplyrangeActivity.class);
		assertFalse(((CheckBox) activity.findViewById(R.id.missedcalls)).isChecked());
		assertTrue(((RadioButton) activity.findViewById(R.id.onlysmscontacts)).isChecked());
		assertFalse(((RadioButton) activity.findViewById(R.id.allsms)).isChecked());
	}

	@Test
	public void rangeTappedWhileSwitchOffIsNotStored() {
		AutoreplyrangeActivity activity = Robolectric.setupActivity(AutoreplyrangeActivity.class);
		((CheckBox) activity.findViewById(R.id.missedcalls)).setChecked(false);

		((RadioButton) activity.findViewById(R.id.onlycontacts)).setChecked(true);

		assertEquals("all", new SettingsStore(activity).getMissedCallRange());
	}

	@Test
	public void recordsListNewestFirstAndClearAfterConfirm() {
		AutoreplyrecordActivity activity = Robolectric.setupActivity(AutoreplyrecordActivity.class);
		// With no records, the no view is shown.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.no).getVisibility());
		DatabaseHelper database = new DatabaseHelper(activity);
		// Both records share one time, so the order asserted below comes from insertion alone.
		for (String number : new String[] { "5554001", "5554002" }) {
			ReplyRecord record = new ReplyRecord();
			record.setNumber(number);
			record.setName(number);
			record.setTime("2026/12/12 10:00");
			new ReplyRecordManager().addRecord(record, database);
		}

		// The screen loads records when it is built, so it is rebuilt to see the two new rows.
		activity = Robolectric.setupActivity(AutoreplyrecordActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.replyrecordlistview);
		assertEquals(View.GONE, activity.findViewById(R.id.no).getVisibility());
		View first = list.getAdapter().getView(0, null, list);
		// The later-inserted 5554002 is listed first, and its name field shows the stored name,
		// which equals the number here.
		assertEquals("5554002", ((TextView) first.findViewById(R.id.name)).getText().toString());
		assertEquals("2026/12/12 10:00", ((TextView) first.findViewById(R.id.time)).getText().toString());
		assertEquals(2, list.getAdapter().getCount());

		activity.findViewById(R.id.alldelete).performClick();
		// Cancelling the clear-all dialog keeps both rows.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, new ReplyRecordManager().getRecords(database).size());

		activity.findViewById(R.id.alldelete).performClick();
		// Confirming empties the table, and the list already on screen drops to 0 entries without
		// being rebuilt.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new ReplyRecordManager().getRecords(database).isEmpty());
		assertEquals(0, list.getAdapter().getCount());
	}
}
