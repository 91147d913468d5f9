/*
 * Reads and writes the speciallist table, where each row ties a number and a name to a reply
 * comment. Every method opens a database through the given helper, runs a single statement or
 * query and closes what it opened with closeResources, so nothing is held between calls. Inserts
 * and updates bind their values as parameters, and deleteReply picks the row by its _id.
 */
package cn.brirovia.db2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.model.ReplyEntry;

import java.util.ArrayList;
import java.util.List;

public class ReplyManager {

	public boolean addReply(ReplyEntry paramReplyEntry,
			DatabaseHelper paramDatabaseHelper) {
		SQLiteDatabase localSQLiteDatabase = paramDatabaseHelper
				.getWritableDatabase();
		localSQLiteDatabase
				.execSQL(
						"insert into speciallist(number,name,comment) values(?,?,?)",
						new Object[] { paramReplyEntry.getNumber(),
								paramReplyEntry.getName(),
								paramReplyEntry.getComment() });
		closeResources(localSQLiteDatabase, null);
		return true;
	}

	/**
	 * Closes the cursor before the database it came from. Either may be null, as when a method had
	 * no cursor.
	 */
	private void closeResources(SQLiteDatabase database, Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
		if (database != null) {
			database.close();
		}
	}

	public boolean deleteReply(int id,
			DatabaseHelper paramDatabaseHelper) {
		SQLiteDatabase localSQLiteDatabase = paramDatabaseHelper
				.getWritableDatabase();
		localSQLiteDatabase.execSQL("delete from speciallist where _id="
				+ id);
		closeResources(localSQLiteDatabase, null);
		return true;
	}

	public List<ReplyEntry> getReplies(DatabaseHelper paramDatabaseHelper) {

		SQLiteDatabase localSQLiteDatabase = paramDatabaseHelper
				.getReadableDatabase();
		ArrayList localArrayList = new ArrayList();
		Cursor localCursor = localSQLiteDatabase.query("speciallist", null,
				null, null, null, null, "_id desc");
		// Builds one ReplyEntry per row, newest id first, reading columns by position in the order
		// _id, number, name, comment.
		while (localCursor.moveToNext()) {
			ReplyEntry item = new ReplyEntry();
			item.setId(localCursor.getInt(0));
			item.setNumber(localCursor.getString(1));
			item.setName(localCursor.getString(2));
			item.setComment(localCursor.getString(3));
			localArrayList.add(item);
		}

		closeResources(localSQLiteDatabase, localCursor);
		return localArrayList;
	}

	/**
	 * The entry's id chooses the row. All three other columns are overwritten, even if the caller
	 * changed only one field.
	 */
	public boolean updateReply(ReplyEntry reply, DatabaseHelper dbHelper) {
		SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
		writableDatabase
				.execSQL(
						"update speciallist set number=?,name=?,comment=? where _id=?",
						new Object[] { reply.getNumber(), reply.getName(),
								reply.getComment(), reply.getId() });
		closeResources(writableDatabase, null);
		return true;
	}
}
