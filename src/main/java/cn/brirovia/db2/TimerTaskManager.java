/*
 * Reads and writes the timertask table, where each task holds a number, name, message, a time
 * string and an hour string. Every method opens a database through the given helper, runs one
 * statement or query and closes it through closeResources before returning. getTasks returns tasks
 * newest id first. getLastId gives the highest _id in the table.
 */
package cn.brirovia.db2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.model.TimerTask;

import java.util.ArrayList;
import java.util.List;

public class TimerTaskManager {

	private void closeResources(SQLiteDatabase paramSQLiteDatabase,
			Cursor paramCursor) {
		if (paramCursor != null)
			paramCursor.close();
		if (paramSQLiteDatabase != null)
			paramSQLiteDatabase.close();
	}

	public boolean addTask(TimerTask paramTimerTask,
			DatabaseHelper paramDatabaseHelper) {
		SQLiteDatabase localSQLiteDatabase = paramDatabaseHelper
				.getWritableDatabase();
		// Values are bound in the order number, name, comment, time, hour, which matches the order
		// getTasks reads them at positions 1 to 5.
		localSQLiteDatabase
				.execSQL(
						"insert into timertask(number,name,comment,time,hour) values(?,?,?,?,?)",
						new Object[] { paramTimerTask.getNumber(),
								paramTimerTask.getName(),
								paramTimerTask.getComment(),
								paramTimerTask.getTime(),
								paramTimerTask.getHour() });
		closeResources(localSQLiteDatabase, null);
		return true;
	}

	public boolean deleteTask(int id,
			DatabaseHelper paramDatabaseHelper) {
		SQLiteDatabase localSQLiteDatabase = paramDatabaseHelper
				.getReadableDatabase();
		// Removes the task with this _id. An id matching no row leaves the table unchanged.
		localSQLiteDatabase.execSQL("delete from timertask where _id="
				+ id);
		closeResources(localSQLiteDatabase, null);
		return true;
	}

	public List getTasks(DatabaseHelper paramDatabaseHelper) {
		SQLiteDatabase localSQLiteDatabase = paramDatabaseHelper
				.getReadableDatabase();

		ArrayList localArrayList = new ArrayList();

		Cursor localCursor = localSQLiteDatabase.query("timertask", null, null,
				null, null, null, "_id desc");
		while (localCursor.moveToNext()) {
			TimerTask item = new TimerTask();
			item.setId(localCursor.getInt(0));
			item.setNumber(localCursor.getString(1));
			item.setName(localCursor.getString(2));
			item.setComment(localCursor.getString(3));
			item.setTime(localCursor.getString(4));
			item.setHour(localCursor.getString(5));
			localArrayList.add(item);
		}
		closeResources(localSQLiteDatabase, localCursor);
		return localArrayList;
	}
	
	public int getLastId(DatabaseHelper paramDatabaseHelper) {
		SQLiteDatabase localSQLiteDatabase = paramDatabaseHelper.getReadableDatabase();

		// Stays 0 when the table has no rows, since moveToNext then returns false.
		int lastId = 0;
		Cursor query = localSQLiteDatabase.query("timertask", new String[]{"_id"}, null, null, null, null, "_id desc");

		// rows come in descending order, so the first one read holds the newest id
		if(query != null){
			if (query.moveToNext()) {
				lastId = query.getInt(0);
			}
		}
		closeResources(localSQLiteDatabase, query);
		return lastId;
	}

	/**
	 * Every column is rewritten from the task object, and its id picks the row. An id whose row no
	 * longer exists changes nothing.
	 */
	public boolean updateTask(TimerTask paramTimerTask,
			DatabaseHelper paramDatabaseHelper) {
		SQLiteDatabase localSQLiteDatabase = paramDatabaseHelper
				.getReadableDatabase();
		localSQLiteDatabase
				.execSQL(
						"update timertask set number=?,name=?,comment=?,time=?,hour=? where _id=?",
						new Object[] { paramTimerTask.getNumber(),
								paramTimerTask.getName(),
								paramTimerTask.getComment(),
								paramTimerTask.getTime(),
								paramTimerTask.getHour(),
								paramTimerTask.getId() });
		closeResources(localSQLiteDatabase, null);
		return true;
	}
}
