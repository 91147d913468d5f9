/*
 * Broadcast receiver, created with a SmsreplyService, that answers incoming text messages. It
 * reads the raw PDUs from the intent's "pdus" extra and decodes each into an SmsMessage. Each
 * decoded message gets an "sms" reply to its sender through MessageSender.
 */
package cn.brirovia.smsautoreply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import cn.brirovia.service.MessageSender;

class SmsReceiver extends BroadcastReceiver {

	final SmsreplyService service;

	SmsReceiver(SmsreplyService _service) {
		super();
		service = _service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// number is overwritten for each PDU; each reply is sent inside the loop with that PDU's
		// sender.
		String number = null;
		Bundle bundle = intent.getExtras();
		Object[] pdus = (Object[]) bundle.get("pdus");
		for (int i = 0; i < pdus.length; i++) {
			SmsMessage currentMessage = SmsMessage
					.createFromPdu((byte[]) pdus[i]);

			number = currentMessage.getOriginatingAddress();
			// No contact name is passed here, unlike the missed-call reply, which passes the
			// cached name.
			new MessageSender().sendReply("sms", null, number, context, null);
		}
	}// onReceive

}
