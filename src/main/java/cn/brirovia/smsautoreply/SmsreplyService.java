package cn.brirovia.smsautoreply;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.provider.CallLog;
import android.provider.Telephony;

/**
 * Started by MainActivity; while it runs, incoming SMS reach SmsReceiver and changes of the call
 * log reach CallLogObserver, which both send the auto replies.
 */
public class SmsreplyService extends Service {

	private SmsReceiver smsReceiver;
	private CallLogObserver callLogObserver;

	@Override
	public void onCreate() {
		super.onCreate();
		this.smsReceiver = new SmsReceiver(this);
		this.registerReceiver(this.smsReceiver, new IntentFilter(
				Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
		// The Handler is made in onCreate, which runs on the main thread, so observer callbacks
		// run there too.
		this.callLogObserver = new CallLogObserver(this, new Handler());
		// true also reports changes to URIs below the call log URI, not just the exact one.
		this.getContentResolver().registerContentObserver(
				CallLog.Calls.CONTENT_URI, true, this.callLogObserver);
	}

	@Override
	public void onDestroy() {
		// Both registrations from onCreate must be undone here. AutoReplyTest checks that both are
		// gone after destroy.
		this.unregisterReceiver(this.smsReceiver);
		this.getContentResolver().unregisterContentObserver(this.callLogObserver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started, never bound, so no binder is returned.
		return null;
	}
}
