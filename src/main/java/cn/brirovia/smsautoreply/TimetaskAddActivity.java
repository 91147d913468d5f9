/*
 * Creates or edits a scheduled message task: the user picks a date and time, types or picks a
 * number and writes a message, and on save the task is stored in the database and an alarm is
 * registered through TimerTaskScheduler. onCreate reads the edit extras and seeds the picker
 * fields from the current time, and setupViews fills the form from those extras or with the
 * current date and time. Listeners on the buttons and layouts then drive the pickers, the contact
 * picker, save and cancel. onActivityResult stores a ContactReader, and once it is set, saveTask
 * and updateTask take the contact's name and number instead of the typed number. The date and time
 * live as text in dateText and hourText and are parsed back with "yyyy/MM/dd HH:mm" whenever an
 * alarm time is needed.
 */
package cn.brirovia.smsautoreply;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.menue.adlibs.admob.AdMob;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.brirovia.model.TimerTask;
import cn.brirovia.db2.TimerTaskManager;
import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.service.ContactReader;
import cn.brirovia.service.TimerTaskScheduler;

public class TimetaskAddActivity extends Activity {
	private DatabaseHelper dbHelper;
	private TimerTaskManager timerTaskManager;

	private Button chooseNumberButton, saveButton, cancelButton;
	private EditText numberEdit, commentEdit;
	/**
	 * Date text uses yyyy/MM/dd and hour text uses HH:mm; saving joins them with a space and
	 * parses the result.
	 */
	TextView dateText, hourText;
	RelativeLayout dateLayout, timeLayout;

	private ContactReader contactInfo;

	private AdMob ad;

	/**
	 * Picker seeds, filled from the current time in onCreate and passed to the dialogs in
	 * onCreateDialog; month is zero-based, as Calendar and DatePickerDialog use it.
	 */
	int year;
	int month;
	int dayOfMonth;
	int hourOfDay;
	int minute;

	String pickedTime;
	String pickedDate;
	private String contactName;
	private String phoneNumber;
	private String comment;
	private String timeExtra;
	private String hourExtra;
	/**
	 * Holds -1 when the screen was opened without an "id" extra, as the add button does.
	 */
	int taskId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timertaskadd);

		dbHelper = new DatabaseHelper(this);
		timerTaskManager = new TimerTaskManager();

		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		hourOfDay = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);

		// These keys match the extras TimetaskActivity.openEditTask puts; when the screen is
		// opened from the add button, every one of them is null.
		contactName = getIntent().getStringExtra("name");
		phoneNumber = getIntent().getStringExtra("number");
		comment = getIntent().getStringExtra("comment");
		timeExtra = getIntent().getStringExtra("time");
		hourExtra = getIntent().getStringExtra("hour");
		taskId = getIntent().getIntExtra("id", -1);
		setupViews();

		ad = new AdMob(this);
		ad.set("BANNER_AD_UNIT_ID");
		ad.buildAd();
		ad.start((LinearLayout) this.findViewById(R.id.openxad));
	}

	public void setupViews() {
		chooseNumberButton = (Button) findViewById(R.id.time_task_number_choice);
		saveButton = (Button) findViewById(R.id.save);
		cancelButton = (Button) findViewById(R.id.cancel);
		numberEdit = (EditText) findViewById(R.id.replynumber);
		commentEdit = (EditText) findViewById(R.id.time_replycomment);
		dateText = (TextView) findViewById(R.id.time_task_time);
		hourText = (TextView) findViewById(R.id.time_task_realtime);
		// Prefill needs all four of number, comment, date and time, while the name is not
		// required; if any of the four is missing, the form shows blanks with the current date and
		// time instead.
		if (phoneNumber == null || comment == null || timeExtra == null
				|| hourExtra == null) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
			java.util.Date now = new java.util.Date();
			dateText.setText(dateFormat.format(now));

			SimpleDateFormat hourformat = new SimpleDateFormat("HH:mm");
			hourText.setText(hourformat.format(now));
		} else {
			numberEdit.setText(phoneNumber);
			commentEdit.setText(comment);
			dateText.setText(timeExtra);
			hourText.setText(hourExtra);
		}
		timeLayout = (RelativeLayout) findViewById(R.id.timediaolg);
		dateLayout = (RelativeLayout) findViewById(R.id.datediaolg);

		chooseNumberButton
				.setOnClickListener(new TimetaskContactPickListener(this));
		saveButton.setOnClickListener(new TimetaskSaveListener(this));

		cancelButton.setOnClickListener(new TimetaskCancelListener(this));

		timeLayout.setOnTouchListener(new TimetaskTimeTouchListener(this));
		dateLayout.setOnTouchListener(new TimetaskDateTouchListener(this));
	}
	/**
	 * Validates the form, inserts a new task, schedules its alarm and closes the screen; any
	 * validation or insert failure keeps the screen open. If the date and time text cannot be
	 * parsed, c stays at the moment it was created, which the next check treats as past.
	 */
	final void saveTask() {

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		Calendar c = Calendar.getInstance();

		try {
			c.setTime(formatter.parse(dateText.getText().toString() + " "
					+ hourText.getText().toString()));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		// A time equal to or before now is refused before any other field is checked.
		if (c.getTimeInMillis() <= System.currentTimeMillis()) {

			Toast.makeText(TimetaskAddActivity.this,
					TimetaskAddActivity.this.getString(R.string.time_task_reply_time_fail),
					Toast.LENGTH_SHORT).show();
		} else {
			boolean status = false;
			int id = 0;
			TimerTask timerTask = new TimerTask();
			// Once a contact was picked, the contact's name and number are saved even if the
			// number field was edited afterwards; dashes are stripped, so 138-0000-1111 becomes
			// 13800001111.
			if (contactInfo != null) {
				if (contactInfo.getContactName() == null
						|| contactInfo.getContactName().equals("")) {
					Toast.makeText(TimetaskAddActivity.this,
							getString(R.string.time_task_number_fail),
							Toast.LENGTH_SHORT).show();
				} else if (contactInfo.getContactNumber() == null
						|| contactInfo.getContactNumber().equals("")) {
					Toast.makeText(TimetaskAddActivity.this,
							getString(R.string.time_task_number_fail),
							Toast.LENGTH_SHORT).show();
				} else if (commentEdit.getText().toString().equals("")) {
					Toast.makeText(TimetaskAddActivity.this,
							getString(R.string.time_task_reply_comment_fail),
							Toast.LENGTH_SHORT).show();

				} else {
					timerTask.setName(contactInfo.getContactName());
					timerTask.setNumber(contactInfo.getContactNumber()
							.replaceAll("-", ""));
					timerTask.setComment(commentEdit.getText().toString());
					timerTask.setTime(dateText.getText().toString());
					timerTask.setHour(hourText.getText().toString());
					status = timerTaskManager.addTask(timerTask, dbHelper);
					// The alarm id comes from the last insert, so it must be read right after
					// addTask on the same helper.
					id = timerTaskManager.getLastId(dbHelper);
				}
			} else {
				// Without a picked contact, an empty number or an empty message stops the save
				// with its own toast.
				if (numberEdit.getText().toString() == null
						|| numberEdit.getText().toString().equals("")) {
					Toast.makeText(TimetaskAddActivity.this,
							getString(R.string.time_task_number_fail),
							Toast.LENGTH_SHORT).show();
				} else if (commentEdit.getText().toString() == null
						|| commentEdit.getText().toString().equals("")) {
					Toast.makeText(TimetaskAddActivity.this,
							getString(R.string.time_task_reply_comment_fail),
							Toast.LENGTH_SHORT).show();

				} else {
					// The typed text is stored as both name and number, and unlike the contact
					// path its dashes are kept.
					timerTask.setName(numberEdit.getText().toString());
					timerTask.setNumber(numberEdit.getText().toString());
					timerTask.setComment(commentEdit.getText().toString());
					timerTask.setTime(dateText.getText().toString());
					timerTask.setHour(hourText.getText().toString());
					status = timerTaskManager.addTask(timerTask, dbHelper);
					id = timerTaskManager.getLastId(dbHelper);
				}
			}
			// status stays false when a validation toast was shown, so that case also shows the
			// generic failure toast below.
			if (status) {
				Calendar c2 = Calendar.getInstance();
				try {
					c2.setTime(formatter.parse(dateText.getText().toString()
							+ " " + hourText.getText().toString()));
					// Checked again because time has passed since the first check; a time that
					// slipped into the past is still saved but gets no alarm.
					if (c2.getTimeInMillis() >= System.currentTimeMillis()) {
						TimerTaskScheduler.scheduleTimerTask(
								getApplicationContext(), id,
								timerTask.getNumber(), timerTask.getComment(),
								c2.getTimeInMillis());
					}
					Toast.makeText(
							TimetaskAddActivity.this,
							TimetaskAddActivity.this.getString(R.string.time_task_add),
							Toast.LENGTH_SHORT).show();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// finish runs even when this second parse fails, after the task has already been
				// stored.
				finish();
			} else {
				Toast.makeText(TimetaskAddActivity.this, TimetaskAddActivity.this.getString(R.string.time_task_reply_fail),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Validates the form and updates row id; unlike saveTask it does not refuse past times and
	 * only skips the alarm for them. The alarm is registered under the same id as the row.
	 */
	final void updateTask(int id) {
		boolean status = false;
		TimerTask timerTask = new TimerTask();

		// Same validation order as saveTask: contact name, then contact number, then message.
		if (contactInfo != null) {
			if (contactInfo.getContactName() == null
					|| contactInfo.getContactName().equals("")) {
				Toast.makeText(TimetaskAddActivity.this,
						getString(R.string.time_task_number_fail),
						Toast.LENGTH_SHORT).show();
			} else if (contactInfo.getContactNumber() == null
					|| contactInfo.getContactNumber().equals("")) {
				Toast.makeText(TimetaskAddActivity.this,
						getString(R.string.time_task_number_fail),
						Toast.LENGTH_SHORT).show();
			} else if (commentEdit.getText().toString().equals("")) {
				Toast.makeText(TimetaskAddActivity.this,
						getString(R.string.time_task_reply_comment_fail),
						Toast.LENGTH_SHORT).show();

			} else {
				timerTask.setName(contactInfo.getContactName());
				timerTask.setNumber(contactInfo.getContactNumber().replaceAll(
						"-", ""));
				timerTask.setComment(commentEdit.getText().toString());
				timerTask.setTime(dateText.getText().toString());
				timerTask.setHour(hourText.getText().toString());
				timerTask.setId(id);
				status = true;
			}

		} else {
			if (numberEdit.getText().toString() == null
					|| numberEdit.getText().toString().equals("")) {
				Toast.makeText(TimetaskAddActivity.this,
						getString(R.string.time_task_number_fail),
						Toast.LENGTH_SHORT).show();
			} else if (commentEdit.getText().toString() == null
					|| commentEdit.getText().toString().equals("")) {
				Toast.makeText(TimetaskAddActivity.this,
						getString(R.string.time_task_reply_comment_fail),
						Toast.LENGTH_SHORT).show();

			} else {
				// When the number field still shows the prefilled number, the original name and
				// stored number are kept.
				if (numberEdit.getText().toString().equals(phoneNumber)) {
					timerTask.setName(contactName);
					timerTask.setNumber(phoneNumber);
					timerTask.setComment(commentEdit.getText().toString());
					timerTask.setTime(dateText.getText().toString());
					timerTask.setHour(hourText.getText().toString());
					timerTask.setId(id);

					status = true;
				} else {
					// A changed number replaces both the name and the number with the typed text.
					timerTask.setName(numberEdit.getText().toString());
					timerTask.setNumber(numberEdit.getText().toString());
					timerTask.setComment(commentEdit.getText().toString());
					timerTask.setTime(dateText.getText().toString());
					timerTask.setHour(hourText.getText().toString());
					timerTask.setId(id);

					status = true;
				}
			}

		}

		// A validation failure and a failed update both show the same modify-failure toast.
		if (status) {
			if (timerTaskManager.updateTask(timerTask, dbHelper)) {
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm");
				Calendar c = Calendar.getInstance();
				try {
					c.setTime(formatter.parse(dateText.getText().toString()
							+ " " + hourText.getText().toString()));
					// A past time still updates the row but registers no alarm.
					if (c.getTimeInMillis() >= System.currentTimeMillis()) {
						TimerTaskScheduler.scheduleTimerTask(
								getApplicationContext(), id,
								timerTask.getNumber(), timerTask.getComment(),
								c.getTimeInMillis());
					}
					Toast.makeText(TimetaskAddActivity.this,
							TimetaskAddActivity.this.getString(R.string.default_reply_modify),
							Toast.LENGTH_SHORT).show();
				} catch (ParseException e) {
					e.printStackTrace();
				}

				finish();
			} else {
				Toast.makeText(TimetaskAddActivity.this,
						TimetaskAddActivity.this.getString(R.string.default_reply_modify_fail),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(TimetaskAddActivity.this, TimetaskAddActivity.this.getString(R.string.default_reply_modify_fail),
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		ad.resume();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onPause() {
		super.onPause();
		ad.pause();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ad.destroy();
	}

	/**
	 * Pads a value to two digits for the date and time text: 7 gives "07" and 12 gives "12".
	 */
	static String twoDigits(int n) {
		return (n >= 10) ? String.valueOf(n) : "0" + String.valueOf(n);
	}

	/**
	 * Any non-null result, whatever the request or result code, is read as a contact URI string
	 * and replaces contactInfo.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (data != null) {
			contactInfo = new ContactReader(TimetaskAddActivity.this);
			contactInfo.loadContact(data.getDataString());
			// A contact without a phone number leaves the field as it was; saving then refuses it.
			if (contactInfo.getContactNumber() != null) {
				numberEdit.setText(contactInfo.getContactNumber().replaceAll("-",
						""));
			}
		} else {
			Toast.makeText(TimetaskAddActivity.this,
					TimetaskAddActivity.this.getString(R.string.getpeoplefail), Toast.LENGTH_SHORT).show();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Writes the chosen date into dateText as yyyy/MM/dd and stores year and dayOfMonth in the
	 * fields.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int years, int month, int day) {
			year = years;
			// This month is the parameter, which hides the field: the +1 turns the picker's
			// zero-based month into the shown one, so 0 appears as 01, and the month field keeps
			// its seed value.
			month = (month + 1);
			dayOfMonth = day;
			dateText.setText(new StringBuilder().append(year).append("/")
					.append(twoDigits(month)).append("/")
					.append(twoDigits(dayOfMonth)));
		}
	};
	/**
	 * Writes the chosen time into hourText as HH:mm, so hour 9 and minute 5 give "09:05", and
	 * stores both values in the fields.
	 */
	private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hour, int minuteOfHour) {
			hourOfDay = hour;
			minute = minuteOfHour;
			hourText.setText(new StringBuilder()
					.append(twoDigits(hourOfDay)).append(":")
					.append(twoDigits(minute)));

		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 builds the date dialog and id 1 the time dialog, both seeded from the fields; the
		// time dialog uses 24-hour mode to match HH:mm, and any other id gets null.
		if (id == 0) {
			return new DatePickerDialog(this, dateSetListener, year, month,
					dayOfMonth);
		} else if (id == 1) {
			return new TimePickerDialog(this, timeSetListener, hourOfDay,
					minute, true);
		} else {
			return null;
		}
	}

}
