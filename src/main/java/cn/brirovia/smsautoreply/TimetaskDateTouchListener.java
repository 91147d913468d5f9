/*
 * Turns touches on the date row of TimetaskAddActivity into a date picker. On finger up it opens a
 * DatePickerDialog seeded from the activity's year, month and dayOfMonth. TimetaskDateSetListener
 * writes the picked date back into those fields, so the next picker starts from the last choice.
 * Row backgrounds switch between the pressed color and transparent as the gesture goes on.
 */
package cn.brirovia.smsautoreply;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * @类名：TimetaskDateTouchListener
 * @说明：TimetaskAddActivity中日期栏的触摸监听器，实现日期的设置
 * 
 */
class TimetaskDateTouchListener implements View.OnTouchListener {
	final TimetaskAddActivity activity;

	TimetaskDateTouchListener(TimetaskAddActivity _activity) {
		activity = _activity;
	}

	public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.timeLayout.setBackgroundResource(R.color.pressed);
		} else {
			// 手指抬起时，启动日期选择对话框
			if (event.getAction() == MotionEvent.ACTION_UP) {
				activity.dateLayout.setBackgroundColor(Color.TRANSPARENT);
				// The month passed here is the zero-based value that TimetaskDateSetListener
				// stored.
				new DatePickerDialog(activity, new TimetaskDateSetListener(
						this), activity.year, activity.month, activity.dayOfMonth)
						.show();
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				activity.timeLayout.setBackgroundResource(R.color.pressed);
			} else {
				activity.timeLayout.setBackgroundColor(Color.TRANSPARENT);
			}
		}
		// Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
		// coming to this listener; without it no ACTION_UP would arrive and the picker would never
		// open.
		return true;
	}
}
