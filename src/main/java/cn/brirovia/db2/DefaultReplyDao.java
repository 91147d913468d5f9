/*
 * Reads and writes the defaultreply table, whose rows hold a reply text and an ischecked flag
 * marking the one in use. Each method opens a database from the passed helper and runs one
 * statement or query, and the object keeps no fields of its own. setCheckedReply leaves at most
 * one row flagged, and getCheckedReply reads the text of a flagged row.
 */
package cn.brirovia.db2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.model.ReplyItem;

import java.util.ArrayList;
import java.util.List;

public class DefaultReplyDao {

	private void closeResources(SQLiteDatabase database, Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
		if (database != null) {
			database.close();
		}
	}

	/**
	 * New replies always start unflagged. The result is true whenever the method returns, since
	 * SQL errors come back as exceptions.
	 */
	public boolean addReply(String msg, DatabaseHelper dbHelper) {
		SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
		writableDatabase.execSQL(
				"insert into defaultreply(comment,ischecked) values(?,?)",
				new Object[] { msg, 0 });
		closeResources(writableDatabase, null);
		return true;
	}

	public boolean deleteReply(int id, DatabaseHelper dbHelper) {
		SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
		writableDatabase.execSQL("delete from defaultreply where _id=" + id);
		return true;
	}

	public List<ReplyItem> getReplies(DatabaseHelper dbHelper) {
		ArrayList arrayList = new ArrayList();
		ReplyItem item = null;
		SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
		Cursor query = readableDatabase.query("defaultreply", null, null, null,
				null, null, "_id desc");
		// Columns are read by position, which relies on the table order being _id, comment,
		// ischecked.
		while (query.moveToNext()) {
			item = new ReplyItem();
			item.setId(query.getInt(0));
			item.setComment(query.getString(1));
			item.setIsChecked(query.getInt(2));
			arrayList.add(item);
		}
		closeResources(readableDatabase, query);
		return arrayList;
	}

	public String getCheckedReply(DatabaseHelper dbHelper) {
		SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
		Cursor query = readableDatabase.query("defaultreply",
				new String[] { "comment" }, "ischecked=1", null, null, null,
				null);
		String str = "";
		// The loop keeps the last row read, so with no flagged row the result stays the empty
		// string.
		while (query.moveToNext()) {
			str = query.getString(0);
		}
		closeResources(readableDatabase, query);
		return str;
	}

	public boolean updateReplyComment(int id, String comment,
			DatabaseHelper dbHelper) {
		SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
		writableDatabase.execSQL(
				"update defaultreply set comment=? where _id=?", new Object[] {
						comment, id });
		closeResources(writableDatabase, null);
		return true;
	}
	 public boolean setCheckedReply(int id, DatabaseHelper dbHelper){
	    SQLiteDatabase sd = dbHelper.getWritableDatabase();
	    // Example: with rows 1, 2 and 3, setCheckedReply(2) sets row 2 to 1 and rows 1 and 3 to 0.
	    // An id that matches no row leaves every row at 0.
	    String sql1 = "update defaultreply set ischecked=1 where _id ="+ id;
	    String sql2 = "update defaultreply set ischecked=0 where _id !="+ id;
	    sd.execSQL(sql1);
	    sd.execSQL(sql2);
	    closeResources(sd, null);
	    return true;
	  }
}
