/*
 * Stores timed-send tasks in the timertask table, each with a number, name, comment, date string
 * and hour string. add and modify write a TimerTaskBean with bound parameters, delete removes one
 * row by _id, find returns all rows newest _id first, and getlastitem reports the highest _id.
 * Each working call opens a handle from the helper and closes it through closemethod before
 * returning.
 */
package cn.brirovia.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.brirovia.db.Smsdbhelper;
import cn.brirovia.po.TimerTaskBean;

import java.util.ArrayList;
import java.util.List;

public class TimertaskDao implements BaseDAO {

	@Override
	public boolean add(Smsdbhelper dbhelp) {
		return false;
	}

	/**
	 * @Description定时列表的增加
	 * @param TimerTaskBean对象，Smsdbhelp对象
	 * @return true or false
	 */
	public boolean add(TimerTaskBean time, Smsdbhelper dbhelp) {
		boolean result = true;
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		Cursor c = null;
		// time and hour are stored as separate strings; the list adapter joins them with a space
		// and parses the result as yyyy/MM/dd HH:mm.
		String sql = "insert into timertask(number,name,comment,time,hour) values(?,?,?,?,?)";
		try {
			db.execSQL(sql, new Object[] { time.getNumber(), time.getName(),
					time.getComment(), time.getTime(), time.getHour() });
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

	@Override
	public boolean delete(Smsdbhelper dbhelp) {
		return false;
	}

	@Override
	/**
	 * @Description定时列表的查询
	 * @param Smsdbhelper
	 * @return 所有行
	 */
	public List<TimerTaskBean> find(Smsdbhelper dbhelp) {
		List<TimerTaskBean> list = new ArrayList<TimerTaskBean>();
		SQLiteDatabase db = dbhelp.getReadableDatabase();
		Cursor c = null;
		try {
			// Column positions assume the order _id, number, name, comment, time, hour; on a query
			// error, the rows read so far are returned.
			c = db.query("timertask", null, null, null, null, null, "_id desc");
			while (c.moveToNext()) {
				TimerTaskBean t = new TimerTaskBean();
				t.setId(c.getInt(0));
				t.setNumber(c.getString(1));
				t.setName(c.getString(2));
				t.setComment(c.getString(3));
				t.setTime(c.getString(4));
				t.setHour(c.getString(5));
				list.add(t);
			}
			closemethod(db, c);
		} catch (Exception e) {
			e.printStackTrace();
			closemethod(db, c);
		} finally {
			closemethod(db, c);
		}
		return list;
	}

	public boolean modify(Smsdbhelper dbhelp) {
		return false;
	}

	/**
	 * @Description定时列表的修改
	 * @param TimerTaskBean
	 *            ,Smsdbhelper
	 * @return true or false
	 */
	public boolean modify(TimerTaskBean t, Smsdbhelper dbhelp) {
		SQLiteDatabase db = dbhelp.getReadableDatabase();
		Cursor c = null;
		boolean result = true;
		// The row is matched on the bean's id; an id that matches no row updates nothing, and the
		// method still returns true.
		String sql = "update timertask set number=?,name=?,comment=?,time=?,hour=? where _id=?";
		try {
			db.execSQL(sql, new Object[] { t.getNumber(), t.getName(),
					t.getComment(), t.getTime(), t.getHour(), t.getId() });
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
	 * @Description定时列表的删除
	 * @param id,Smsdbhelper
	 * @return true or false
	 */
	@Override
	public boolean delete(int id, Smsdbhelper dbhelp) {
		SQLiteDatabase db = dbhelp.getReadableDatabase();
		Cursor c = null;
		boolean result = true;
		// An id that matches no row deletes nothing, and the method still returns true.
		String sql = "delete from timertask where _id=" + id;
		try {
			db.execSQL(sql);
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

	@Override
	public boolean modify(int id, Smsdbhelper dbhelp) {
		return false;
	}

	/**
	 * @Description获取定时列表中最后被添加的项
	 * @param Smsdbhelper
	 * @return 最后一项的_id，没有时为0
	 */
	public int getlastitem(Smsdbhelper dbhelp) {
		SQLiteDatabase db = dbhelp.getReadableDatabase();
		Cursor c = null;
		int result = 0;
		try {
			// Descending order puts the highest _id first, so only the first row is read; with ids
			// 9, 5 and 3 the result is 9.
			c = db.query("timertask", new String[] { "_id" }, null, null, null,
					null, "_id desc");
			if (c != null && c.moveToNext()) {
				result = c.getInt(0);
			}
			closemethod(db, c);
		} catch (Exception e) {
			e.printStackTrace();
			closemethod(db, c);
		} finally {
			closemethod(db, c);
		}
		return result;

	}

	/**
	 * Closes the cursor and then the handle, each only when it is non-null.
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
