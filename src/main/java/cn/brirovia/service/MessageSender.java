/*
 * Decides whether and what to text back when an SMS ("sms") or missed call ("call") arrives, and
 * sends scheduled messages ("timetask"). sendReply is the entry point. It drops a repeat from the
 * previous number, records the number, and starts a one-shot 30-second ResetTask that clears it.
 * It then either sends the given text, or, with the master switch on, sends the checked default
 * reply to numbers passing shouldReply, or the text of each matching special rule. logSentMessage
 * stores sent texts and appends reply records. lastNumber and timerNeeded are static and shared
 * with ResetTask.
 */
package cn.brirovia.service;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.telephony.SmsManager;

import cn.brirovia.model.ReplyEntry;
import cn.brirovia.model.ReplyRecord;
import cn.brirovia.db2.DefaultReplyDao;
import cn.brirovia.db.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class MessageSender {

	private SettingsStore settings;
	private AutoReplySettings autoReplySettings;
	private DatabaseHelper dbHelper;
	private ReplyRepository replyRepository;
	private ContactReader contactReader;
	private Context context;
	private List<String> contacts = new ArrayList<String>();
	/**
	 * Shared across instances, and false while a ResetTask is pending, so this code schedules at
	 * most one reset at a time.
	 */
	static boolean timerNeeded = true;
	private DefaultReplyDao replyProvider;
	/**
	 * The last number handled, where an empty string means none. sendReply compares against it and
	 * ResetTask clears it.
	 */
	static String lastNumber = "";
	
	/**
	 * Any tag other than "sms" is treated as a missed call. With range "only", a number matches
	 * when either string contains the other, so incoming "+8613800138000" matches contact
	 * "13800138000". A range other than "only" or "all", or a switch turned off, yields false.
	 */
	private boolean shouldReply(String sendtag, String number, List<String> contacts) {
		boolean isNeedReply = false;
		if (!sendtag.equals("sms")) {// sendtag为call，则为未接来电
			if (settings.isMissedCallEnabled()) {
				if (settings.getMissedCallRange().equals("only")) {// only表示仅对联系人回复短信
					for (int i = 0; i < contacts.size(); i++)
						if (number.contains(contacts.get(i))
								|| contacts.get(i).contains(number))
							return true;
				} else if (settings.getMissedCallRange().equals("all"))
					isNeedReply = true;
			}
		} else if (settings.isReceiveSmsEnabled()) {// sendtag为sms，则为收到短信
			if (settings.getReceiveSmsRange().equals("only")) {// only表示仅对联系人回复短信
				for (int i = 0; i < contacts.size(); i++) {
					if (number.contains(contacts.get(i))
							|| contacts.get(i).contains(number)) {
						return true;
					}
				}
			} else if (settings.getReceiveSmsRange().equals("all"))
				isNeedReply = true;
		}
		return isNeedReply;
	}

	private void logSentMessage(String sendtag, String message_name, String number,
			String message) {
		// 发送短信之后，在短信发件箱中存储
		System.out.println("++++send++++");
		SmsManager localSmsManager = SmsManager.getDefault();
		
		// Storage happens only when divideMessage yields at least one part, and the full text is
		// stored as one row rather than one row per part.
		ArrayList<String> divideMessages = localSmsManager.divideMessage(message);
		Iterator<String> it = divideMessages.iterator();
		if (it.hasNext()) {
			// Scheduled sends are always stored in the sent box, while replies are stored only
			// when save_inbox is on.
			if (!sendtag.equals("timetask")) {
				if (autoReplySettings.isSaveInboxEnabled()) {// 是否存入短信箱
					ContentValues values = new ContentValues();
					values.put("address", number);
					values.put("body", message);
					context.getContentResolver().insert(Uri 
							.parse("content://sms/sent"), values);
				}
			} else {
				ContentValues values = new ContentValues();
				values.put("address", number);
				values.put("body", message);
				context.getContentResolver().insert(Uri.parse("content://sms/sent"), values);
			}
		}
		//回复记录入库
		if (sendtag.equals("sms")) {
			// Reply records are written for the "sms" and "call" tags only, never for "timetask",
			// and the name field holds the number itself.
			ReplyRecord record = new ReplyRecord();
			record.setNumber(number);
			record.setName(number);
			record.setTime(new SimpleDateFormat("yyyy/MM/dd HH:mm")
					.format(new Date()));
			replyRepository.addRecord(record);
		} else if (sendtag.equals("call")) {
			ReplyRecord record = new ReplyRecord();
			record.setNumber(number);
			record.setName(number);
			record.setTime(new SimpleDateFormat("yyyy/MM/dd HH:mm")
					.format(new Date()));
			replyRepository.addRecord(record);
		}
	}

	public void sendReply(String sendtag, String message_name, String number,
			Context context, String message) {
		
		try {
			System.out.println("the same nubmer :"+lastNumber.equals(number));
			// A call for the same number as the previous one returns before anything is sent. This
			// lasts until ResetTask clears lastNumber, 30 seconds after the timer was started
			// rather than after this call.
			if (lastNumber.equals(number)) {
				System.out.println("++++retrun");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
		// ResetTask clears the same fields on its timer thread under the same lock.
		synchronized (MessageSender.class) {
			lastNumber = number;
		}

		this.context = context;
		autoReplySettings = new AutoReplySettings(context);
		replyRepository = new ReplyRepository(context);
		settings = new SettingsStore(context);
		contactReader = new ContactReader(context);
		// The full contact number list is reloaded on every call, and only shouldReply uses it.
		this.contacts = contactReader.getAllPhoneNumbers();

		// 30秒后清除上次号码，允许再次回复同一号码
		if (timerNeeded) {
			// Cleared before scheduling so that further calls within the window do not start a
			// second timer, and ResetTask sets it back.
			timerNeeded = false;
			Timer timer = new Timer();
			timer.schedule(new ResetTask(this), 30000);
		}

		// Scheduled messages go out regardless of any reply switch.
		if (sendtag.equals("timetask")) {
			SmsManager localSmsManager = SmsManager.getDefault();
			localSmsManager.sendTextMessage(number, null, message, null, null);
			logSentMessage(sendtag, message_name, number, message);// message存储
		} else {
			dbHelper = new DatabaseHelper(context);
			replyProvider = new DefaultReplyDao();
			// 根据设置判断是否自动回复
			if (autoReplySettings.isAutoReplyEnabled()) {
				// Fetched before the default or special branch is chosen, though only the default
				// branch sends it.
				String result = replyProvider.getCheckedReply(dbHelper);
				SmsManager smsManager = SmsManager.getDefault();
				if (autoReplySettings.isDefaultReplyEnabled()) {
					if (shouldReply(sendtag, number, this.contacts)) {
						System.out.println("match number is:" + number);
						
						smsManager.sendTextMessage(number, null, result, null,
								null);
						logSentMessage(sendtag, message_name, number, result);
					}
				} else {
					// With default replies off, shouldReply is not consulted, and every rule whose
					// number contains, or is contained in, the sender's number fires. The text
					// goes to the rule's number, and the send is logged as "sms". Several matching
					// rules send several messages.
					List<ReplyEntry> specialList = replyRepository.getSpecialRules();

					for (int i = 0; i < specialList.size(); i++) {
						if (number.contains(specialList.get(i).getNumber())
								|| specialList.get(i).getNumber().contains(number)) {
							String ruleNumber = specialList.get(i).getNumber();
							String ruleComment = specialList.get(i).getComment();
							smsManager.sendTextMessage(ruleNumber, null, ruleComment,
									null, null);
							logSentMessage("sms", null, ruleNumber, ruleComment);
						}	
					}
				}
			}
		}
	}
}
