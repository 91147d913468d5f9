/*
 * Save button of TimetaskAddActivity. A taskId of -1 marks a new task, stored with saveTask; any
 * other id updates that task through updateTask.
 */
package cn.brirovia.smsautoreply;

import android.view.View;

/**
 * @类名：TimetaskSaveListener
 * @说明：TimetaskAddActivity中保存按钮的点击事件监听器，实际执行保存的动作
 * 
 */
class TimetaskSaveListener implements View.OnClickListener {
	final TimetaskAddActivity activity;

	TimetaskSaveListener(TimetaskAddActivity _activity) {
		activity = _activity;
	}

	public void onClick(android.view.View v) {
		if (activity.taskId == -1) {
			activity.saveTask();
		} else {
			activity.updateTask(activity.taskId);
		}
	}
}
