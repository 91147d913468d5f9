/*
 * Watches the call log and sends one automatic reply for the newest unread missed call. Each
 * change notification runs onChange, which sets the shared handling flag, queries the call log and
 * hands the caller's number and cached name to MessageSender. A CallLogResetTask scheduled six
 * seconds later clears the flag, so notifications arriving in that window are dropped without a
 * query. lastCallId remembers the answered row so the same call is not answered twice.
 */
package cn.brirovia.smsautoreply;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.CallLog;

import java.util.Timer;

import cn.brirovia.service.MessageSender;

/**
 * @类名：CallLogObserver
 * @说明：通话记录监听器，通话记录有变化时会调用本类的onChange方法，
 *         在本类的onChange方法中对未接来电发送自动回复信息。
 */
public class CallLogObserver extends ContentObserver {
	/**
	 * Static, so it is shared by every instance of the observer; only CallLogResetTask sets it
	 * back to false.
	 */
	static volatile boolean handling = false; // 避免多次触发
	/** The _id of the missed call answered last; it gets no second reply while it stays unread. */
	static long lastCallId = -1;
	private Context context;

	public CallLogObserver(Context context, Handler handler) {
		super(handler);

		this.context = context;

	}

	@Override
	public boolean deliverSelfNotifications() {
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onChange(boolean selfChange) {
		if (!handling) {
			handling = true;
		} else {
			return;
		}
		System.out.println("****onchange*****");
		// Type 3 is the missed-call type, and new=1 keeps unread rows only; date DESC puts the
		// newest call first, so only the first row is looked at.
		Cursor cursor = context.getContentResolver().query(
				CallLog.Calls.CONTENT_URI, new String[] {
						CallLog.Calls.NUMBER,
						CallLog.Calls.CACHED_NAME,
						CallLog.Calls._ID },
				// 只查询未读的未接来电记录
				"type=3 and new=1", null, "date DESC");
		// Column 2 is _ID, by the order of the projection above.
		if (cursor != null && cursor.moveToNext() && cursor.getLong(2) != lastCallId) {
			lastCallId = cursor.getLong(2);
			System.out.println("*****num is:" + cursor.getString(0));
			System.out.println("********name is:" + cursor.getString(1));
			new MessageSender().sendReply("call", cursor.getString(1),
					cursor.getString(0), context, null);

		}
		// The reset timer below is scheduled even when the query returned no cursor, so the flag
		// is always cleared.
		if (cursor != null) {
			cursor.close();
		}
		// 6秒后才允许再次处理
		new Timer().schedule(new CallLogResetTask(this), 6000);
		super.onChange(selfChange);

	}
}
