/*
 * Turns touches on the time row of TimetaskAddActivity into a time picker. On finger up it opens a
 * TimePickerDialog seeded from the activity's hourOfDay and minute. TimetaskTimeSetListener writes
 * the picked time back into those fields, so the next picker starts from the last choice. Row
 * backgrounds switch between the pressed color and transparent during the gesture.
 */
package cn.brirovia.smsautoreply;

import android.app.TimePickerDialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * @类名：TimetaskTimeTouchListener
 * @说明：TimetaskAddActivity中时间栏的触摸监听器，实现时间的设置
 * 
 */
class TimetaskTimeTouchListener implements View.OnTouchListener {
	final TimetaskAddActivity activity;

	TimetaskTimeTouchListener(TimetaskAddActivity _activity) {
		activity = _activity;
	}

	public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.dateLayout.setBackgroundResource(R.color.pressed);
		} else {
			// 手指抬起时，启动时间选择对话框
			if (event.getAction() == MotionEvent.ACTION_UP) {
				activity.timeLayout.setBackgroundColor(Color.TRANSPARENT);
				// The last argument, true, selects the 24-hour picker view.
				new TimePickerDialog(activity, new TimetaskTimeSetListener(
						this), activity.hourOfDay, activity.minute, true)
						.show();
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				activity.dateLayout.setBackgroundResource(R.color.pressed);
			} else {
				activity.dateLayout.setBackgroundColor(Color.TRANSPARENT);
			}
		}
		// Consuming every event, including ACTION_DOWN, is what makes the later ACTION_UP reach
		// this listener and open the picker.
		return true;
	}
}
