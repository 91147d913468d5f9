package cn.brirovia.dao;

import cn.brirovia.db.Smsdbhelper;

import java.util.List;

/*
 * 数据访问接口
 */
public interface BaseDAO {

	/*
	 * 创建方法
	 */
	public boolean add(Smsdbhelper dbhelp);

	/*
	 * 删除方法
	 */
	public boolean delete(Smsdbhelper dbhelp);

	/*
	 * 查询方法
	 * 
	 * @return List<?>
	 */
	public List<?> find(Smsdbhelper dbhelp);

	/*
	 * 按ID删除
	 * 
	 * @param id
	 */
	public boolean delete(int id, Smsdbhelper dbhelp);

	/*
	 * 按ID修改
	 * 
	 * @param id
	 */
	public boolean modify(int id, Smsdbhelper dbhelp);

}
