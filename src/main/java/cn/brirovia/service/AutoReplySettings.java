/*
 * Reads and writes the app's top-level reply switches in SharedPreferences. Each call fetches the
 * preference file anew from the stored Context, so nothing is cached between calls, and any key
 * that was never written reads as true.
 */
package cn.brirovia.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class AutoReplySettings {

	private Context context;
	
	public AutoReplySettings(Context context) {
		this.context = context;
	}
	
	public boolean isAutoReplyEnabled() {
		// The master switch lives in its own "auto_reply" file, apart from the other two flags.
		SharedPreferences auto_reply = context.getSharedPreferences("auto_reply", Context.MODE_PRIVATE);
		return auto_reply.getBoolean("auto_reply_value", true);
	}
	
	public boolean isDefaultReplyEnabled() {
		// The file name has the package-name-plus-"_preferences" form that PreferenceManager uses
		// for default preferences.
		SharedPreferences spDefaultReply = context.getSharedPreferences("cn.brirovia.smsautoreply_preferences", Context.MODE_PRIVATE);
		return spDefaultReply.getBoolean("default_reply", true);
	}
	
	public boolean isSaveInboxEnabled() {
    	SharedPreferences spSaveInbox = context.getSharedPreferences("cn.brirovia.smsautoreply_preferences", Context.MODE_PRIVATE);
    	return spSaveInbox.getBoolean("save_inbox", true);
	}
	
	public void setAutoReplyEnabled(boolean enabled) {
		SharedPreferences auto_reply = context.getSharedPreferences("auto_reply", Context.MODE_PRIVATE);
		Editor editor = auto_reply.edit();
		editor.putBoolean("auto_reply_value", enabled);
		// commit writes synchronously, so the next isAutoReplyEnabled call sees the new value.
		editor.commit();
	}
}
