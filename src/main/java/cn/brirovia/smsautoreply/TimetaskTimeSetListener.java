/*
 * Receives the time chosen in the picker opened by TimetaskTimeTouchListener. It stores hour and
 * minute on TimetaskAddActivity, so the next picker starts there.
 */
package cn.brirovia.smsautoreply;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * @类名：TimetaskTimeSetListener
 * @说明：TimetaskAddActivity中时间选择对话框的监听器
 * 
 */
class TimetaskTimeSetListener implements
		TimePickerDialog.OnTimeSetListener {

	final TimetaskTimeTouchListener owner;

	TimetaskTimeSetListener(TimetaskTimeTouchListener _owner) {
		owner = _owner;
	}

	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		owner.activity.hourOfDay = hourOfDay;
		owner.activity.minute = minute;
		// Both parts go through twoDigits and are joined with a colon; the result is kept in
		// pickedTime and shown in hourText.
		owner.activity.pickedTime = TimetaskAddActivity.twoDigits(owner.activity.hourOfDay)
				+ ":" + TimetaskAddActivity.twoDigits(owner.activity.minute);
		owner.activity.hourText.setText(owner.activity.pickedTime);
	}
}
