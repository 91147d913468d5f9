/*
 * Creates and versions the SQLite file sms.db, and the app's DAOs take this helper to reach it.
 * onCreate builds four flat tables (timertask, speciallist, replyrecord, defaultreply) and seeds
 * defaultreply with three texts from string resources. onUpgrade drops all four tables and runs
 * onCreate again, so a version bump discards stored rows. getDescription returns whatever
 * DefaultReplyDao.getCheckedReply yields for this helper.
 */
package cn.brirovia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.brirovia.db2.DefaultReplyDao;
import cn.brirovia.smsautoreply.R;

//数据库，4个表，简单无嵌套

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String name = "sms.db"; // 数据库名称
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which here
	 * wipes every table.
	 */
	private static final int version = 1; // 数据库版本
	/**
	 * Kept only so onCreate can look up the seed texts in string resources.
	 */
	private Context context;

	public DatabaseHelper(Context context) {
		super(context, name, null, version);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db
				.execSQL("create table timertask(_id integer primary key autoincrement,number varchar not null,name varchar not null,"
						+ "comment varchar not null,time varchar not null,hour varchar not null)");
		db
				.execSQL("create table speciallist(_id integer primary key autoincrement,number varchar not null,"
						+ "name varchar not null,comment varchar not null)");
		db
				.execSQL("create table replyrecord(_id integer primary key autoincrement,number varchar not null,name varchar not null,time varchar not null)");
		
		db.execSQL("create table defaultreply(_id integer primary key autoincrement,comment varchar not null,ischecked integer not null)");
		// Seed rows use ischecked 0 or 1, and only the third row starts checked (1).
		db.execSQL("insert into defaultreply(comment,ischecked) values(?,?)", new Object[] {context.getString(R.string.default1), 0});
        db.execSQL("insert into defaultreply(comment,ischecked) values(?,?)", new Object[] {context.getString(R.string.default2), 0});
        db.execSQL("insert into defaultreply(comment,ischecked) values(?,?)", new Object[] {context.getString(R.string.default3), 1});
		}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The tables are dropped first so that onCreate can recreate them from scratch with the
		// seed rows.
		db.execSQL("drop table if exists timertask");
		db.execSQL("drop table if exists speciallist");
		db.execSQL("drop table if exists replyrecord");
		db.execSQL("drop table if exists defaultreply");
		onCreate(db);
	}

	public String getDescription() {
		return new DefaultReplyDao().getCheckedReply(this);
	}

}
