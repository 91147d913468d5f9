/*
 * Lists the timertask rows with a shortened message, the task's time string and an icon telling
 * whether its scheduled moment is still ahead. Tasks are loaded once in the constructor through
 * TimerTaskManager and reloaded by notifyDataSetInvalidated before the list is told to redraw. For
 * each row, getView joins the task's time and hour strings and parses them with one shared date
 * format and calendar. It then compares the result with the current clock to pick the icon.
 */
package cn.brirovia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.db2.TimerTaskManager;
import cn.brirovia.model.TimerTask;
import cn.brirovia.smsautoreply.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimerTaskAdapter extends BaseAdapter {
	private DatabaseHelper dbHelper;
	private TimerTaskManager dao;
	public List tasks = new ArrayList();
	private LayoutInflater inflater;
	private Calendar calendar;
	/**
	 * The pattern expects the task's time to carry the date part and its hour the "HH:mm" part.
	 * With an hour value of "08:30", the parsed text ends in " 08:30".
	 */
	private SimpleDateFormat dateFormat;
	/**
	 * Holds the moment parsed for the row being drawn. It is a field shared across getView calls,
	 * not a local.
	 */
	private Date timeDate = null;

	public TimerTaskAdapter(Context context) {
		this.dbHelper = new DatabaseHelper(context);
		this.dao = new TimerTaskManager();
		this.tasks = this.dao.getTasks(this.dbHelper);
		this.inflater = LayoutInflater.from(context);
		this.dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		this.calendar = Calendar.getInstance();
	}

	public int getCount() {
		return this.tasks.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder localViewHolder = null;
		if (convertView == null) {
			localViewHolder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.timertaskitem, null);
			localViewHolder.commentView = ((TextView) convertView
					.findViewById(R.id.time_task_item_comment));
			localViewHolder.timeView = ((TextView) convertView
					.findViewById(R.id.time_task_item_time));
			localViewHolder.sendIcon = ((ImageView) convertView
					.findViewById(R.id.sendimg));
			convertView.setTag(localViewHolder);
		} else {
			localViewHolder = (ViewHolder) convertView.getTag();
		}

		try {
			this.timeDate = this.dateFormat.parse(((TimerTask) this.tasks
					.get(position)).getTime()
					+ " "
					+ ((TimerTask) this.tasks.get(position)).getHour());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		this.calendar.setTime(this.timeDate);
		// tasks scheduled now or later are shown as not yet sent
		if (this.calendar.getTimeInMillis() >= System.currentTimeMillis()){
			localViewHolder.sendIcon
			.setImageResource(R.drawable.unsend);
		}else {
			localViewHolder.sendIcon.setImageResource(R.drawable.send);
		}
		// show at most the first six characters of the message
		if (((TimerTask) this.tasks.get(position)).getComment().length() < 6) {
			localViewHolder.commentView
					.setText(((TimerTask) this.tasks.get(position))
							.getComment());
		} else {
			localViewHolder.commentView.setText(((TimerTask) this.tasks.get(
					position)).getComment().substring(0, 6));
		}
		localViewHolder.timeView
				.setText(((TimerTask) this.tasks.get(position)).getTime());

		return convertView;
	}

	public void notifyDataSetInvalidated() {
		this.tasks = this.dao.getTasks(this.dbHelper);
		super.notifyDataSetInvalidated();
	}

	private final class ViewHolder {
		private TextView timeView;
		private TextView commentView;
		private ImageView sendIcon;

		private ViewHolder() {
		}
	}
}
