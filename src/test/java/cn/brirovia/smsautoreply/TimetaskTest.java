/*
 * Tests timed SMS. TimetaskActivity lists TimerTaskManager rows and opens TimetaskAddActivity to
 * add or edit them. Saving a task schedules an AlarmManager alarm whose PendingIntent carries the
 * number and comment, and Timertaskreciver sends that text when the alarm fires. Tasks are mostly
 * added through the screens so alarms are scheduled. rows() reads the table, alarms() reads
 * ShadowAlarmManager, and alarmIntent unwraps the intent saved in an alarm's PendingIntent.
 */
package cn.brirovia.smsautoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.db2.TimerTaskManager;
import cn.brirovia.model.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class TimetaskTest {

	/**
	 * 86400000 ms is one day, so this is the date one day after the class loads, in the yyyy/MM/dd
	 * form the date field uses; it is computed once for all tests.
	 */
	private static final String TOMORROW = new SimpleDateFormat("yyyy/MM/dd")
			.format(new Date(System.currentTimeMillis() + 86400000L));

	private DatabaseHelper database;

	@Before
	public void setUp() {
		database = new DatabaseHelper(RuntimeEnvironment.getApplication());
	}

	private List<TimerTask> rows() {
		return new TimerTaskManager().getTasks(database);
	}

	private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
		// Lists every alarm set on the application's AlarmManager and not yet cancelled.
		return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class))
				.getScheduledAlarms();
	}

	private Intent alarmIntent(int index) {
		// Returns the intent wrapped in that alarm's PendingIntent, whose extras the tests read.
		return shadowOf(alarms().get(index).operation).getSavedIntent();
	}

	private TimetaskAddActivity addScreen(Intent intent) {
		return Robolectric.buildActivity(TimetaskAddActivity.class, intent).setup().get();
	}

	/** Opens the add screen from the list's add button, fills it and saves. */
	private void addTask(String number, String text, String date, String hour) {
		// The add screen is built from the intent the list's add button starts, so it opens
		// exactly as a user would reach it.
		TimetaskActivity list = Robolectric.setupActivity(TimetaskActivity.class);
		list.findViewById(R.id.additem).performClick();
		TimetaskAddActivity activity = addScreen(shadowOf(list).getNextStartedActivity());
		((EditText) activity.findViewById(R.id.replynumber)).setText(number);
		((EditText) activity.findViewById(R.id.time_replycomment)).setText(text);
		// The fields are set directly, bypassing the pickers. The date and hour must still pass
		// the screen's past-time check on save.
		activity.dateText.setText(date);
		activity.hourText.setText(hour);
		activity.findViewById(R.id.save).performClick();
	}

	/** Picks the contact that TestHost gives, as the choose button does. */
	private void pickContact(TimetaskAddActivity activity) {
		activity.findViewById(R.id.time_task_number_choice).performClick();
		// Answers the pick with contact _id 1, the only contact the test provider holds.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));
	}

	private TimetaskAddActivity editScreen() {
		TimetaskActivity list = Robolectric.setupActivity(TimetaskActivity.class);
		((ListView) list.findViewById(R.id.timertasklistview)).performItemClick(null, 0, 0);
		return addScreen(shadowOf(list).getNextStartedActivity());
	}

	private void save(TimetaskAddActivity activity, String text) {
		((EditText) activity.findViewById(R.id.time_replycomment)).setText(text);
		// The date is set to TOMORROW so the save passes the time check, while the hour keeps
		// whatever the screen already holds.
		activity.dateText.setText(TOMORROW);
		activity.findViewById(R.id.save).performClick();
	}

	private void touch(View view, int action) {
		// A bare event at the origin with time 0 is enough for the layouts' touch handling.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void listShowsShortTextDateAndIconNewestFirst() {
		assertEquals(View.VISIBLE, Robolectric.setupActivity(TimetaskActivity.class)
				.findViewById(R.id.no).getVisibility());
		// This task is stored straight through the manager with a past date, so no alarm is set
		// and no time check runs. The Hi task is added through the screen for tomorrow.
		TimerTask past = new TimerTask();
		past.setNumber("5553000");
		past.setName("5553000");
		past.setComment("Happy birthday");
		past.setTime("2020/01/05");
		past.setHour("08:30");
		new TimerTaskManager().addTask(past, database);
		addTask("5553001", "Hi", TOMORROW, "10:00");

		TimetaskActivity activity = Robolectric.setupActivity(TimetaskActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.timertasklistview);
		// Position 0 is the newer Hi task and position 1 is the past one.
		View future = list.getAdapter().getView(0, null, list);
		View sent = list.getAdapter().getView(1, null, list);

		assertEquals(View.GONE, activity.findViewById(R.id.no).getVisibility());
		assertEquals("Hi", ((TextView) future.findViewById(R.id.time_task_item_comment)).getText().toString());
		// A future task shows the unsend icon and a past task the send icon.
		assertEquals(R.drawable.unsend, shadowOf(((ImageView) future.findViewById(R.id.sendimg)).getDrawable()).getCreatedFromResId());
		// Happy birthday is shown cut to its first six characters, Happy plus a space, while the
		// two-letter Hi is shown whole.
		assertEquals("Happy ", ((TextView) sent.findViewById(R.id.time_task_item_comment)).getText().toString());
		assertEquals("2020/01/05", ((TextView) sent.findViewById(R.id.time_task_item_time)).getText().toString());
		assertEquals(R.drawable.send, shadowOf(((ImageView) sent.findViewById(R.id.sendimg)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void addStoresRowAndSetsAlarmForIt() {
		addTask("5553002", "Meeting at ten", TOMORROW, "09:30");

		TimerTask task = rows().get(0);
		assertEquals("Meeting at ten", task.getComment());
		assertEquals(TOMORROW, task.getTime());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
		// The alarm is an RTC_WAKEUP alarm, and its request code equals the row id, which gives
		// each task its own PendingIntent. The number and comment ride along as extras.
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(task.getId(), shadowOf(alarm.operation).getRequestCode());
		assertEquals("5553002", alarmIntent(0).getStringExtra("number"));
		assertEquals("Meeting at ten", alarmIntent(0).getStringExtra("comment"));
	}

	@Test
	public void twoTasksGetTwoAlarmsWithTheirOwnTexts() {
		addTask("5553003", "first", TOMORROW, "09:00");
		addTask("5553004", "second", TOMORROW, "10:00");

		// Two tasks have different ids and so different request codes; both alarms stay scheduled,
		// each with its own text.
		assertEquals(2, alarms().size());
		assertEquals("first", alarmIntent(0).getStringExtra("comment"));
		assertEquals("second", alarmIntent(1).getStringExtra("comment"));
	}

	@Test
	public void editUpdatesRowAndAlarmCarriesNewText() {
		addTask("5553005", "old text", TOMORROW, "09:00");
		TimetaskActivity list = Robolectric.setupActivity(TimetaskActivity.class);
		((ListView) list.findViewById(R.id.timertasklistview)).performItemClick(null, 0, 0);
		TimetaskAddActivity activity = addScreen(shadowOf(list).getNextStartedActivity());
		assertEquals("old text", ((EditText) activity.findViewById(R.id.time_replycomment)).getText().toString());

		((EditText) activity.findViewById(R.id.time_replycomment)).setText("new text");
		activity.findViewById(R.id.save).performClick();

		// Editing updates the row and replaces its alarm instead of adding one: still one alarm,
		// now carrying the new text.
		assertEquals(1, rows().size());
		assertEquals("new text", rows().get(0).getComment());
		assertEquals(1, alarms().size());
		assertEquals("new text", alarmIntent(0).getStringExtra("comment"));
	}

	@Test
	public void editOfContactTaskKeepsNameWhenNumberIsUnchanged() {
		// Picking the contact stores its name with the number 555-3012 cut to 5553012. An edit
		// that changes only the text keeps that name.
		TestHost.giveContacts("555-3012");
		TimetaskAddActivity activity = addScreen(new Intent());
		pickContact(activity);
		save(activity, "Lunch");
		assertEquals("Alice", rows().get(0).getName());

		save(editScreen(), "Lunch at one");

		assertEquals("Lunch at one", rows().get(0).getComment());
		assertEquals("Alice", rows().get(0).getName());
		assertEquals("5553012", rows().get(0).getNumber());
	}

	@Test
	public void pickedContactWithoutTextIsRefusedOnAddAndEdit() {
		// A picked contact with empty text is refused with the comment toast. On edit the refusal
		// also leaves the stored text at keep.
		TestHost.giveContacts("555-3010");
		TimetaskAddActivity activity = addScreen(new Intent());
		pickContact(activity);
		save(activity, "");
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.time_task_reply_comment_fail)));
		assertTrue(rows().isEmpty());

		addTask("5553011", "keep", TOMORROW, "09:00");
		activity = editScreen();
		pickContact(activity);
		save(activity, "");

		assertEquals("keep", rows().get(0).getComment());
	}

	@Test
	public void contactWithoutNumberIsRefused() {
		// The picked contact has no phone rows, so the number is empty and the number toast is
		// shown.
		TestHost.giveContacts();
		TimetaskAddActivity activity = addScreen(new Intent());
		pickContact(activity);
		save(activity, "Hi");

		assertTrue(ShadowToast.showedToast(activity.getString(R.string.time_task_number_fail)));
		assertTrue(rows().isEmpty());
	}

	@Test
	public void longPressDeleteRemovesRowAndCancelsAlarm() {
		addTask("5553006", "to delete", TOMORROW, "09:00");
		TimetaskActivity activity = Robolectric.setupActivity(TimetaskActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.timertasklistview);

		// Deleting a task through long press, option 1 and confirm removes the row and cancels its
		// alarm too.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(rows().isEmpty());
		assertTrue(alarms().isEmpty());
	}

	@Test
	public void firedAlarmSendsTextToNumber() {
		// Firing the alarm needs the stub SMS service, and a contacts provider with no numbers to
		// answer lookups.
		TestHost.giveSmsService();
		TestHost.giveContacts();
		addTask("5553007", "Wake up", TOMORROW, "07:00");

		// the host delivers the alarm's explicit intent to the receiver the manifest names
		new Timertaskreciver().onReceive(RuntimeEnvironment.getApplication(), alarmIntent(0));

		// The receiver sends the alarm's comment to its number and also inserts the message into
		// the sent box.
		ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("5553007", sent.getDestinationAddress());
		assertEquals("Wake up", sent.getText());
		assertEquals("content://sms/sent", shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.getInsertStatements().get(0).getUri().toString());
	}

	@Test
	public void pastTimeIsRefused() {
		// A date in the past is refused with the time toast and nothing is stored.
		addTask("5553008", "too late", "2020/01/05", "08:30");

		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.time_task_reply_time_fail),
				ShadowToast.getTextOfLatestToast());
		assertTrue(rows().isEmpty());
	}

	@Test
	public void datePickerOpensOnTheChosenMonth() {
		TimetaskAddActivity activity = addScreen(new Intent());
		// Down followed by up on the date row opens the DatePickerDialog.
		touch(activity.dateLayout, MotionEvent.ACTION_DOWN);
		touch(activity.dateLayout, MotionEvent.ACTION_UP);
		DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Month 4 is zero-based and is shown as 05, while day 9 stays unpadded, giving 2030/05/9.
		picker.updateDate(2030, 4, 9);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2030/05/9", activity.dateText.getText().toString());

		touch(activity.dateLayout, MotionEvent.ACTION_DOWN);
		touch(activity.dateLayout, MotionEvent.ACTION_UP);

		// Reopening the picker starts on the chosen month 4, not on the current one.
		assertEquals(4, ((DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog()).getDatePicker().getMonth());
	}

	@Test
	public void timeRowOpensTimePicker() {
		TimetaskAddActivity activity = addScreen(new Intent());
		// The same down-up pair on the time row opens a TimePickerDialog.
		touch(activity.timeLayout, MotionEvent.ACTION_DOWN);
		touch(activity.timeLayout, MotionEvent.ACTION_UP);

		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof TimePickerDialog);
	}
}
