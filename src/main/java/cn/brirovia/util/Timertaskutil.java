/*
 * Schedules one-shot wake-up alarms that broadcast to Timertaskreciver with the target number and
 * message text as extras, and cancels them. The task id is the PendingIntent request code, so add,
 * delete and reload all address the same alarm for a given id. inittimetask rebuilds alarms from
 * the stored tasks, skipping any whose stored time has passed or cannot be parsed.
 */
package cn.brirovia.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.brirovia.dao.TimertaskDao;
import cn.brirovia.db.Smsdbhelper;
import cn.brirovia.po.TimerTaskBean;
import cn.brirovia.smsautoreply.Timertaskreciver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Timertaskutil {
	
	/**
	 * The pattern inittimetask parses: a stored task's date text, one space, then its hour:minute
	 * text.
	 */
	private static final String format="yyyy/MM/dd HH:mm";
	
    public static void addtimetask(Context c,int id ,String number,String comment,long time)
    {
    	System.out.println("------>>>i have called add");
    	AlarmManager alarm=(AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
		Intent i=new Intent(c,Timertaskreciver.class);
		i.putExtra("id", id);
		i.putExtra("number", number);
		i.putExtra("comment", comment);
		// Using the id as request code with FLAG_UPDATE_CURRENT means a repeat add for the same id
		// refreshes the extras, and alarm.set replaces that id's earlier alarm.
		PendingIntent p=PendingIntent.getBroadcast(c, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
		alarm.set(AlarmManager.RTC_WAKEUP, time, p);
    }
    
    public static void deltimetask(Context c,int id)
    {
    	 
    	 System.out.println("------>>>i have called del");
    	 AlarmManager alarm=(AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
 		 Intent i=new Intent(c,Timertaskreciver.class);
 		 // Matching ignores extras, so this bare Intent with the same id and receiver finds the
 		 // alarm addtimetask set, letting cancel remove it.
 		 PendingIntent p=PendingIntent.getBroadcast(c, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
 	     alarm.cancel(p); 
    }
    
    
    public static void inittimetask(Context c,Smsdbhelper dbhelper)
    {
         List<TimerTaskBean>  timelist=new ArrayList<TimerTaskBean>();
    
         AlarmManager alarm=(AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
         TimertaskDao timedao=new TimertaskDao();
         List<TimerTaskBean> list=timedao.find(dbhelper);
         SimpleDateFormat s=new SimpleDateFormat(Timertaskutil.format);
         // One Calendar is reused; setTime overwrites it for each task.
         Calendar timec=Calendar.getInstance();
         if(list.size()!=0)
         { 
        	  for(int x=0;x<list.size();x++)
        	  {
        		   //为每条未过期的定时短信设置闹钟
        		   Intent i=new Intent(c,Timertaskreciver.class);
        		   i.putExtra("number", list.get(x).getNumber());
        		   i.putExtra("comment", list.get(x).getComment());
        		try {
        			// A parse failure only prints the trace; that task gets no alarm and the loop
        			// goes on.
        			Date d=s.parse(list.get(x).getTime()+" "+list.get(x).getHour());
        			timec.setTime(d);
        			// Times equal to now or later are scheduled; past ones are dropped, not fired
        			// late.
        			if(timec.getTimeInMillis()>=System.currentTimeMillis())
        			{
        				PendingIntent p=PendingIntent.getBroadcast(c, list.get(x).getId(), i, PendingIntent.FLAG_UPDATE_CURRENT);
        				alarm.set(AlarmManager.RTC_WAKEUP,timec.getTimeInMillis(), p);
        			}
        		} catch (ParseException e) {
        			e.printStackTrace();
        		}
        	  }
         }
        
    }
    
}
