/*
 * Manages the speciallist table, which pairs a phone number and a name with a reply comment of its
 * own. add and modify write a SpecialreplyBean with bound parameters, delete removes one row by
 * _id, and find returns every row newest first with dashes stripped from the numbers. Each working
 * call opens its own handle and closes it before returning. The overloads that take only the
 * helper, and modify(int, ...), return false.
 */
package cn.brirovia.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.brirovia.db.Smsdbhelper;
import cn.brirovia.po.SpecialreplyBean;

import java.util.ArrayList;
import java.util.List;

public class SpeciallistDao implements BaseDAO {
	@Override
	public boolean add(Smsdbhelper dbhelp) {
		return false;
	}

	/**
	 * @Description专属列表的增加
	 * @param SpecialreplyBean
	 *            对象，Smsdbhelp对象
	 * @return true or false
	 */
	public boolean add(SpecialreplyBean specialbean, Smsdbhelper dbhelp) {
		boolean result = true;
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		Cursor c = null;
		String sql = "insert into speciallist(number,name,comment) values(?,?,?)";
		try {
			// Here the handle is closed only in the finally block, which runs whether the insert
			// succeeds or throws.
			db.execSQL(sql, new Object[] { specialbean.getNumber(),
					specialbean.getName(), specialbean.getComment() });
		} catch (Exception e) {
			result = false;
			e.printStackTrace();

		} finally {
			closemethod(db, c);
		}
		return result;
	}

	public boolean modify(Smsdbhelper dbhelp) {
		return false;
	}

	@Override
	public boolean delete(Smsdbhelper dbhelp) {
		return false;
	}

	/**
	 * @Description专属列表的删除
	 * @param id
	 * @param Smsdbhelp对象
	 * @return true or false
	 */
	public boolean delete(int id, Smsdbhelper dbhelp) {
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		Cursor c = null;
		boolean result = true;
		// id is an int, so the statement holds only a number; an id that matches no row deletes
		// nothing, and the method still returns true.
		String sql = "delete from speciallist where _id=" + id;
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

	@Override
	/**
	 * @Description专属列表的查询
	 * @param Smsdbhelp对象
	 * @return 所有行
	 */
	public List<SpecialreplyBean> find(Smsdbhelper dbhelp) {
		SQLiteDatabase db = dbhelp.getReadableDatabase();
		Cursor c = null;
		List<SpecialreplyBean> list = new ArrayList<SpecialreplyBean>();
		try {
			c = db.query("speciallist", null, null, null, null, null,
					"_id desc");
			while (c.moveToNext()) {
				SpecialreplyBean s = new SpecialreplyBean();
				s.setId(c.getInt(0));
				// 取值时去除号码中的"-"
				s.setNumber(c.getString(1).replaceAll("-", ""));
				s.setName(c.getString(2));
				s.setComment(c.getString(3));
				list.add(s);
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

	/**
	 * @Description专属列表的修改
	 * @param SpecialreplyBean
	 *            Smsdbhelp对象
	 * @return true or false
	 */
	public boolean modify(SpecialreplyBean bean, Smsdbhelper dbhelp) {
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		Cursor c = null;
		boolean result = true;
		// The row is matched by the bean's id, so the bean must carry the id that find read; an id
		// that matches no row updates nothing, and the method still returns true.
		String sql = "update speciallist set number=?,name=?,comment=? where _id=?";
		try {
			db.execSQL(sql, new Object[] { bean.getNumber(), bean.getName(),
					bean.getComment(), bean.getId() });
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
