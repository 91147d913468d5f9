package cn.brirovia.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Each setting lives in its own preferences file under its own key; the file and key names must
 * match between getter and setter or writes go unread.
 */
public class SettingsStore {
	
	private Context context;
	
	public SettingsStore(Context context) {
		this.context = context;
	}
	
	public boolean isMissedCallEnabled() {
    	// Defaults to true when never set; shouldReply replies to missed calls while it is true.
    	SharedPreferences spmissedcalls=context.getSharedPreferences("missedcalls", 0);
    	return spmissedcalls.getBoolean("missedcalls", true);
	}
	
	public String getMissedCallRange() {
		SharedPreferences spmissedcalls=context.getSharedPreferences("missedcallsrange", 0);
		// Range is "all" or "only"; any other value makes shouldReply reply to nobody.
		return spmissedcalls.getString("missedcallsvalue", "all");
	}
	
	public boolean isReceiveSmsEnabled() {
    	SharedPreferences spmissedcalls=context.getSharedPreferences("recivesms", 0);
    	return spmissedcalls.getBoolean("recivesmsvalue", true);
	}
	
	public String getReceiveSmsRange() {
    	SharedPreferences spmissedcalls=context.getSharedPreferences( "recivesmsrange", 0);
    	return spmissedcalls.getString("recivesmsrangevalue", "all");
	}
	
	public void setMissedCallEnabled(boolean enable) {
		SharedPreferences spMissedCalls = context.getSharedPreferences("missedcalls", 0);
		Editor editor = spMissedCalls.edit();
		editor.putBoolean("missedcalls", enable);
		// commit writes synchronously, so the value is on disk before the call returns.
		editor.commit();
	}
	
	public void setMissedCallRange(String range) {
		SharedPreferences spReceiveSmsRange = context.getSharedPreferences("missedcallsrange", 0);
		Editor editor = spReceiveSmsRange.edit();
		editor.putString("missedcallsvalue", range);
		editor.commit();
	}
	
	public void setReceiveSmsEnabled(boolean enable) {
    	SharedPreferences spmissedcalls=context.getSharedPreferences("recivesms", 0);
		Editor editor = spmissedcalls.edit();
		editor.putBoolean("recivesmsvalue", enable);
		editor.commit();
	}
	
	public void setReceiveSmsRange(String range) {
    	SharedPreferences spmissedcallsrange=context.getSharedPreferences( "recivesmsrange", 0);
		Editor editor = spmissedcallsrange.edit();
		editor.putString("recivesmsrangevalue", range);
		editor.commit();
	}
}
