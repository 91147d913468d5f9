/*
 * Getters and setters for the missed-call and incoming-SMS reply switches and their ranges, each
 * kept in its own SharedPreferences file under a single key. When nothing was saved, getters
 * default to true for the switches and "all" for the ranges, and MessageSender.shouldReply reads
 * all four values. Setters commit synchronously, so a later getter on any instance sees the new
 * value.
 */
package cn.brirovia.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SettingsStore {
	
	private Context context;
	
	public SettingsStore(Context context) {
		this.context = context;
	}
	
	public boolean isMissedCallEnabled() {
    	// Defaults to true when never set; shouldReply replies to missed calls while it is true.
    	SharedPreferences spmissedcalls=context.getSharedPreferences("missedcalls", Context.MODE_PRIVATE);
    	return spmissedcalls.getBoolean("missedcalls", true);
	}
	
	/**
	 * shouldReply recognises "only" (contacts) and "all", and any other string stored here makes
	 * it send no reply for missed calls.
	 */
	public String getMissedCallRange() {
		SharedPreferences spMissedCallsRange=context.getSharedPreferences("missedcallsrange", Context.MODE_PRIVATE);
		return spMissedCallsRange.getString("missedcallsvalue", "all");
	}
	
	public boolean isReceiveSmsEnabled() {
    	// File and key names are spelled "recivesms" in both the getter and the setter, so
    	// renaming one side alone loses the stored value.
    	SharedPreferences spReceiveSms=context.getSharedPreferences("recivesms", Context.MODE_PRIVATE);
    	return spReceiveSms.getBoolean("recivesmsvalue", true);
	}
	
	public String getReceiveSmsRange() {
    	SharedPreferences spReceiveSmsRange=context.getSharedPreferences( "recivesmsrange", Context.MODE_PRIVATE);
    	return spReceiveSmsRange.getString("recivesmsrangevalue", "all");
	}
	
	public void setMissedCallEnabled(boolean enable) {
		SharedPreferences spMissedCalls = context.getSharedPreferences("missedcalls", Context.MODE_PRIVATE);
		Editor editor = spMissedCalls.edit();
		editor.putBoolean("missedcalls", enable);
		editor.commit();
	}
	
	/**
	 * The range is stored as given, with no check against "only" or "all".
	 */
	public void setMissedCallRange(String range) {
		SharedPreferences spMissedCallsRange = context.getSharedPreferences("missedcallsrange", Context.MODE_PRIVATE);
		Editor editor = spMissedCallsRange.edit();
		editor.putString("missedcallsvalue", range);
		editor.commit();
	}
	
	public void setReceiveSmsEnabled(boolean enable) {
    	SharedPreferences spReceiveSms=context.getSharedPreferences("recivesms", Context.MODE_PRIVATE);
		Editor editor = spReceiveSms.edit();
		editor.putBoolean("recivesmsvalue", enable);
		editor.commit();
	}
	
	public void setReceiveSmsRange(String range) {
    	SharedPreferences spReceiveSmsRange=context.getSharedPreferences( "recivesmsrange", Context.MODE_PRIVATE);
		Editor editor = spReceiveSmsRange.edit();
		editor.putString("recivesmsrangevalue", range);
		editor.commit();
	}
}
