/*
 * Keeps the log of automatic replies in the replyrecord table. add appends one record from a bean,
 * find returns all records newest _id first, and delete(Smsdbhelper) empties the table. The
 * methods that take only the helper or an id, apart from delete(Smsdbhelper), return false without
 * touching the database. Each working call opens a handle from the helper and closes it through
 * closemethod.
 */
package cn.brirovia.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.brirovia.db.Smsdbhelper;
import cn.brirovia.po.AutoreplyrecoredBean;

import java.util.ArrayList;
import java.util.List;

public class ReplyrecordDao implements BaseDAO {
	@Override
	public boolean add(Smsdbhelper dbhelp) {
		return false;
	}

	public boolean modify(Smsdbhelper dbhelp) {
		return false;
	}

	@Override
	public boolean delete(int id, Smsdbhelper dbhelp) {
		return false;
	}

	@Override
	public boolean modify(int id, Smsdbhelper dbhelp) {
		return false;
	}

	/**
	 * @Description清空回复记录
	 * @param Smsdbhelp对象
	 * @return true or false
	 */
	@Override
	public boolean delete(Smsdbhelper dbhelp) {
		boolean result = true;
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		Cursor c = null;
		try {
			// A null where clause deletes every row of replyrecord.
			db.delete("replyrecord", null, null);
			closemethod(db, c);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
			closemethod(db, c);
		} finally {
			closemethod(db, c);
		}
		return result;
	}

	/**
	 * @Description回复记录的查询
	 * @param Smsdbhelp对象
	 * @return 所有行
	 */
	@Override
	public List<AutoreplyrecoredBean> find(Smsdbhelper dbhelp) {
		List<AutoreplyrecoredBean> list = new ArrayList<AutoreplyrecoredBean>();
		SQLiteDatabase db = dbhelp.getReadableDatabase();
		Cursor c = null;
		try {
			c = db.query("replyrecord", null, null, null, null, null,
					"_id desc");
			// Columns 1 to 3 are read as number, name and time; the _id in column 0 is not copied
			// into the bean.
			while (c.moveToNext()) {
				AutoreplyrecoredBean b = new AutoreplyrecoredBean();
				b.setNumber(c.getString(1));
				b.setName(c.getString(2));
				b.setTime(c.getString(3));
				list.add(b);
			}
			closemethod(db, c);
		} catch (Exception e) {
			closemethod(db, c);
			e.printStackTrace();
		} finally {
			closemethod(db, c);
		}
		return list;
	}

	/**
	 * Appends one record with its fields bound as parameters, and returns false if the insert
	 * throws.
	 */
	public boolean add(AutoreplyrecoredBean bean, Smsdbhelper dbhelp) {
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		Cursor c = null;
		boolean result = true;
		String sql = "insert into replyrecord(number,name,time) values(?,?,?)";
		try {
			db.execSQL(sql, new Object[] { bean.getNumber(), bean.getName(),
					bean.getTime() });
			closemethod(db, c);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
			closemethod(db, c);
		} finally {
			closemethod(db, c);
		}
		return result;
	}

	/**
	 * Closes the cursor when one is present, then the handle.
	 */
	private void closemethod(SQLiteDatabase db, Cursor c) {
		if (c != null) {
			c.close();
		}
		if (db != null) {
			db.close();
		}
	}
}
