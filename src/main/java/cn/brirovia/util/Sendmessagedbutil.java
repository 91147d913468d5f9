/*
 * Holds one SMS database helper built from the given Context and serves the auto-reply code: reads
 * the default reply text and the special reply list, and stores auto-reply records. Each call
 * makes a new DAO and hands it that shared helper.
 */
package cn.brirovia.util;

import android.content.Context;

import cn.brirovia.dao.DefaultreplyDao;
import cn.brirovia.dao.ReplyrecordDao;
import cn.brirovia.dao.SpeciallistDao;
import cn.brirovia.db.Smsdbhelper;
import cn.brirovia.po.AutoreplyrecoredBean;
import cn.brirovia.po.SpecialreplyBean;

import java.util.List;

public class Sendmessagedbutil {
	private Smsdbhelper dbhelper;
	private ReplyrecordDao replyrecorddao;
	private DefaultreplyDao defaultreplydao;
	private SpeciallistDao specialdao;
	
	  
	public Sendmessagedbutil(Context c)
	{
	    dbhelper=new Smsdbhelper(c);
	}
	
	public String getdefaultcomment()
	{
		  defaultreplydao=new DefaultreplyDao();
		  return defaultreplydao.getcomment(dbhelper);
		  
	}
	
	public List<SpecialreplyBean> getallspecial()
	{
		  specialdao=new SpeciallistDao();
		  return specialdao.find(dbhelper);
		
	}
	
	/**
	 * Each call makes a new ReplyrecordDao; the bean is written through the same helper as the
	 * reads.
	 */
	public void add(AutoreplyrecoredBean bean)
	{
		  replyrecorddao=new ReplyrecordDao();
		  replyrecorddao.add(bean, dbhelper);
	}
	
}
