/*
 * Receives a broadcast carrying "number" and "comment" extras, shows a toast, logs both values and
 * passes them to MessageSender.sendReply tagged "timetask", with the number given for two of its
 * arguments.
 */
package cn.brirovia.smsautoreply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.brirovia.service.MessageSender;

public class Timertaskreciver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("................");
		Toast.makeText(context, "Received ", Toast.LENGTH_LONG).show();
		String num = intent.getStringExtra("number");
		String comment = intent.getStringExtra("comment");
		System.out.println(num+"\n"+comment);
		new MessageSender().sendReply("timetask", num, num, context, comment);

	}
}
