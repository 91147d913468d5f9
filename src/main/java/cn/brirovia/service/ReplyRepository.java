/*
 * Wraps the reply-record and special-rule DAOs around one DatabaseHelper built from the given
 * Context, so MessageSender can log replies and read rules without opening the database itself. A
 * fresh DAO object is made on each call.
 */
package cn.brirovia.service;

import android.content.Context;

import cn.brirovia.model.ReplyEntry;
import cn.brirovia.model.ReplyRecord;
import cn.brirovia.db2.ReplyManager;
import cn.brirovia.db2.ReplyRecordManager;
import cn.brirovia.db.DatabaseHelper;

import java.util.List;

public class ReplyRepository {

	private DatabaseHelper dbHelper;
	private ReplyRecordManager recordWriter;
	private ReplyManager ruleReader;
	
	public ReplyRepository(Context context) {
		dbHelper = new DatabaseHelper(context);
	}
	
	public void addRecord(ReplyRecord record) {
		recordWriter = new ReplyRecordManager();
		recordWriter.addRecord(record, dbHelper);
	}
	
	public List<ReplyEntry> getSpecialRules() {
		ruleReader = new ReplyManager();
		return ruleReader.getReplies(dbHelper);
	}
}
