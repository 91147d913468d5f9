/*
 * Schedules and cancels one-shot alarm broadcasts to Timertaskreciver through AlarmManager, with
 * the message's id, number and text attached as intent extras. The id doubles as the PendingIntent
 * request code, which is what ties a cancel to its earlier schedule.
 */
package cn.brirovia.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.brirovia.smsautoreply.Timertaskreciver;

public class TimerTaskScheduler {

	/**
	 * The id is the PendingIntent request code, so scheduling again with the same id replaces the
	 * earlier alarm and its extras (FLAG_UPDATE_CURRENT); cancel must use the same id.
	 */
	public static void scheduleTimerTask(Context context, int id, String number, String comment, long time) {
		System.out.println("------>>>i have called add");
		AlarmManager localAlarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		
		Intent localIntent = new Intent(context, Timertaskreciver.class);
		localIntent.putExtra("id", id);
		localIntent.putExtra("number", number);
		localIntent.putExtra("comment", comment);
		Log.d("check","id:"+id);
		Log.d("check","number:"+number);
		Log.d("check","comment:"+comment);
		
		PendingIntent localPendingIntent = PendingIntent.getBroadcast(context, id,
				localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		// time is absolute wall-clock milliseconds because of RTC_WAKEUP, so
		// System.currentTimeMillis() + 60000 fires one minute ahead and wakes the device to
		// deliver it.
		localAlarmManager.set(AlarmManager.RTC_WAKEUP, time, localPendingIntent);
	}
	
	public static void cancelTimerTask(Context context, int id) {
		System.out.println("------>>>i have called del");
		AlarmManager localAlarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent localIntent = new Intent(context, Timertaskreciver.class);
		
		// PendingIntent matching ignores extras, so this bare intent with the same component and
		// request code finds the alarm set by scheduleTimerTask.
		PendingIntent localPendingIntent = PendingIntent.getBroadcast(context, id,
				localIntent, 0);
		localAlarmManager.cancel(localPendingIntent);
	}
}
