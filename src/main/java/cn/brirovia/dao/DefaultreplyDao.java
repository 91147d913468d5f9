/*
 * Stores the default replies and keeps one of them marked as selected through the ischecked
 * column. add marks a new row as selected only when getcomment finds no selected text. delete
 * picks a replacement through modifychecked when no selected row remains, and find feeds the list
 * adapter. Each method that reaches the database opens its own handle from the helper and closes
 * it through closemethod before returning, so no handle is kept between calls.
 */
package cn.brirovia.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.brirovia.db.Smsdbhelper;
import cn.brirovia.po.DefaultreplyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 默认回复的增删改查
 * 
 */
public class DefaultreplyDao implements BaseDAO {

	/**
	 * @Description将指定条目设为选中，其余条目设为未选中
	 * @param id
	 * @param Smsdbhelp对象
	 * @return true or false
	 */
	public boolean modifychecked(int id, Smsdbhelper dbhelp) {
		// Sets the given row to 1 and every other row to 0; if the id matches no row, every row
		// ends up unselected.
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		Cursor c = null;
		// 该条目选中状态置为1，其余条目置为0
		String sql = "update defaultreply set ischecked=1 where _id =" + id;
		String sql2 = "update defaultreply set ischecked=0 where _id !=" + id;
		boolean result = true;
		try {
			db.execSQL(sql);
			db.execSQL(sql2);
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
	public boolean add(Smsdbhelper dbhelp) {
		return false;
	}

	/**
	 * @Description默认回复的增加，没有选中条目时新条目设为选中
	 * @param String型内容，Smsdbhelp对象
	 * @return true, or false when the insert fails
	 */
	public boolean add(String localdefaultcontent, Smsdbhelper dbhelp) {
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		Cursor c = null;
		boolean result = true;
		// An empty result here means no row is selected, so the new row becomes the selected one;
		// if a selected row exists, the new row is added unselected.
		String content = getcomment(dbhelp);
		// getcomment closes the handle it used, so the insert runs on a handle fetched after that
		// call.
		SQLiteDatabase sdb = dbhelp.getWritableDatabase();
		String sql = "insert into defaultreply(comment,ischecked) values(?,?)";
		try {
			if (content != null && !content.equals("")) {
				sdb.execSQL(sql, new Object[] { localdefaultcontent, 0 });
			} else {
				sdb.execSQL(sql, new Object[] { localdefaultcontent, 1 });
			}
			closemethod(sdb, c);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
			closemethod(db, c);
			closemethod(sdb, c);
		} finally {
			closemethod(db, c);
			closemethod(sdb, c);
		}
		return result;
	}

	public boolean modify(Smsdbhelper dbhelp) {
		return false;
	}

	@Override
	/**
	 * @Description默认回复的删除
	 * 
	 * @param id
	 * @param Smsdbhelp对象
	 * @return true or false
	 */
	public boolean delete(int id, Smsdbhelper dbhelp) {
		// Fallback id used when the table has no rows left; modifychecked on it then changes
		// nothing.
		int modifyid = 1;
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		Cursor c = null;
		Cursor s = null;
		boolean result = true;
		String sql = "delete from defaultreply where _id=" + id;
		try {
			db.execSQL(sql);
			// Read after the delete: an empty result means the removed row was the selected one,
			// or that no row was selected.
			String content = getcomment(dbhelp);
			SQLiteDatabase sdb = dbhelp.getWritableDatabase();
			// 如果删除的是非选中状态的，不必修改
			if (content == null || content.equals("")) {
				s = sdb.query("defaultreply", new String[] { "_id" }, null,
						null, null, null, "_id desc");
				if (s != null) {
					// Rows arrive in descending _id order and each one overwrites modifyid, so the
					// smallest remaining _id wins; with ids 7, 4 and 2 left, row 2 becomes
					// selected.
					while (s.moveToNext()) {
						modifyid = s.getInt(0);
					}
				}
				modifychecked(modifyid, dbhelp);
				closemethod(sdb, s);
			}
			closemethod(sdb, c);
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
	public boolean modify(int id, Smsdbhelper dbhelp) {
		return false;
	}

	/**
	 * @Description默认回复的修改
	 * @param id
	 * @param String
	 *            型内容,Smsdbhelp对象
	 * @return true or false
	 */
	public boolean modify(int id, String modifycomment, Smsdbhelper dbhelp) {
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		Cursor c = null;
		boolean result = true;
		String sql = "update defaultreply set comment=? where _id=?";
		try {
			db.execSQL(sql, new Object[] { modifycomment, id });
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
	 * @Description获取默认回复的文字是多少
	 * @param Smsdbhelp对象
	 * @return 默认内容文字
	 */
	public String getcomment(Smsdbhelper dbhelp) {
		// Returns the text of the last row read with ischecked=1, or the empty string when no row
		// matches or the query throws.
		SQLiteDatabase db = dbhelp.getReadableDatabase();
		Cursor c = null;
		String sql = "";
		try {
			c = db.query("defaultreply", new String[] { "comment" },
					"ischecked=1", null, null, null, null);
			while (c.moveToNext()) {
				sql = c.getString(0);
			}
			closemethod(db, c);

		} catch (Exception e) {
			e.printStackTrace();
			closemethod(db, c);
		} finally {
			closemethod(db, c);
		}
		return sql;
	}

	/**
	 * @Description获取默认回复的所有行
	 * @param Smsdbhelp对象
	 * @return 所有行
	 */
	public List<DefaultreplyBean> find(Smsdbhelper dbhelp) {
		Cursor c = null;
		List<DefaultreplyBean> list = new ArrayList<DefaultreplyBean>();
		SQLiteDatabase db = dbhelp.getReadableDatabase();
		try {
			// Column positions assume the table order _id, comment, ischecked; the list comes back
			// newest _id first, and empty if the query fails.
			c = db.query("defaultreply", null, null, null, null, null,
					"_id desc");
			while (c.moveToNext()) {
				DefaultreplyBean d = new DefaultreplyBean();
				d.setId(c.getInt(0));
				d.setComment(c.getString(1));
				d.setIschecked(c.getInt(2));
				list.add(d);
			}
			closemethod(db, c);
		} catch (Exception e) {
			closemethod(db, c);
		} finally {
			closemethod(db, c);
		}
		return list;
	}

	/**
	 * Shared cleanup that closes the cursor and then the handle, skipping either one when it is
	 * null.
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
