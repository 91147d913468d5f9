package cn.brirovia.smsautoreply;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * @类名：TimetaskDateSetListener
 * @说明：TimetaskAddActivity中日期选择对话框的监听器
 * 
 */
class TimetaskDateSetListener implements
		DatePickerDialog.OnDateSetListener {

	final TimetaskDateTouchListener owner;

	TimetaskDateSetListener(TimetaskDateTouchListener _owner) {
		owner = _owner;
	}

	/**
	 * The picker gives a zero-based month, which is stored as it is, since the picker is later
	 * seeded from this stored value; one is added for the text only.
	 */
	public void onDateSet(DatePicker view, int year, int month,
			int dayOfMonth) {
		owner.activity.year = year;
		owner.activity.month = month;
		owner.activity.dayOfMonth = dayOfMonth;
		// Only the month is zero-padded, for example 2013, 2, 5 gives "2013/03/5"; the day is
		// never padded.
		if (owner.activity.month + 1 >= 10) {
			owner.activity.pickedDate = new StringBuilder().append(
					owner.activity.year).append("/").append(
					owner.activity.month + 1).append("/").append(
					owner.activity.dayOfMonth).toString();
			owner.activity.dateText.setText(owner.activity.pickedDate);
		} else {
			owner.activity.pickedDate = new StringBuilder().append(
					owner.activity.year).append("/").append("0").append(
					owner.activity.month + 1).append("/").append(
					owner.activity.dayOfMonth).toString();
			owner.activity.dateText.setText(owner.activity.pickedDate);
		}
	}
}
