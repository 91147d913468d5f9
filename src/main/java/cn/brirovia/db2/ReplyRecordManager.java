/*
 * Keeps the replyrecord table, a log of replies with the number, name and time of each. addRecord
 * appends one row, clearRecords empties the table, and getRecords returns the rows newest id
 * first. Each call opens and closes its own database through the given helper.
 */
package cn.brirovia.db2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.model.ReplyRecord;

import java.util.ArrayList;
import java.util.List;

public class ReplyRecordManager {

	private void closeResources(SQLiteDatabase paramSQLiteDatabase, Cursor paramCursor)
	  {
	    if (paramCursor != null)
	      paramCursor.close();
	    if (paramSQLiteDatabase != null)
	      paramSQLiteDatabase.close();
	  }
	public boolean addRecord(ReplyRecord paramReplyRecord, DatabaseHelper paramDatabaseHelper)
	  {
	    SQLiteDatabase localSQLiteDatabase = paramDatabaseHelper.getWritableDatabase();
	    // Values are bound as parameters, so a name holding quotes is stored as typed.
	    localSQLiteDatabase.execSQL("insert into replyrecord(number,name,time) values(?,?,?)", new Object[] { paramReplyRecord.getNumber(), paramReplyRecord.getName(), paramReplyRecord.getTime() });
	    closeResources(localSQLiteDatabase, null);
	    return true;
	  }

	  public boolean clearRecords(DatabaseHelper paramDatabaseHelper)
	  {
	    SQLiteDatabase localSQLiteDatabase = paramDatabaseHelper.getWritableDatabase();
	    // A null where clause and null arguments make delete remove every row in the table.
	    localSQLiteDatabase.delete("replyrecord", null, null);
	    closeResources(localSQLiteDatabase, null);
	    return true;
	  }

	  public List<ReplyRecord> getRecords(DatabaseHelper paramDatabaseHelper)
	  {
	    SQLiteDatabase localSQLiteDatabase = paramDatabaseHelper.getReadableDatabase();
	    ArrayList localArrayList = new ArrayList();
	    ReplyRecord localReplyRecord = null;
	    Cursor localCursor = localSQLiteDatabase.query("replyrecord", null, null, null, null, null, "_id desc");
	    while (localCursor.moveToNext())
	    {
	      localReplyRecord = new ReplyRecord();
	      // Reads positions 1 to 3 only, taking number, name and time. Column 0 is not read.
	      localReplyRecord.setNumber(localCursor.getString(1));
	      localReplyRecord.setName(localCursor.getString(2));
	      localReplyRecord.setTime(localCursor.getString(3));
	      localArrayList.add(localReplyRecord);
	    }
	    closeResources(localSQLiteDatabase, localCursor);
	    return localArrayList;
	  }
}
