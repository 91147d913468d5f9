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

/**
 * Shows timer tasks, newest first. The icon tells whether the task's scheduled moment is still
 * ahead of the current time.
 */
public class TimerTaskAdapter extends BaseAdapter {
	private DatabaseHelper dbHelper;
	private TimerTaskManager dao;
	public List replies = new ArrayList();
	private LayoutInflater inflater;
	private Calendar calendar;
	private SimpleDateFormat dateFormat;
	private Date timeDate = null;

	public TimerTaskAdapter(Context context) {
		this.dbHelper = new DatabaseHelper(context);
		this.dao = new TimerTaskManager();
		this.replies = this.dao.getTasks(this.dbHelper);
		this.inflater = LayoutInflater.from(context);
		// The date comes from the task's time and the clock from its hour. Joined by a space, they
		// give "yyyy/MM/dd HH:mm".
		this.dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		this.calendar = Calendar.getInstance();
	}

	public int getCount() {
		return this.replies.size();
	}

	public Object getItem(int paramInt) {
		return null;
	}

	public long getItemId(int paramInt) {
		return 0L;
	}

	/**
	 * Each row shows a shortened comment, the date part only, and a sent/unsent icon worked out
	 * from date plus hour.
	 */
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		ViewHolder localViewHolder = null;
		if (paramView == null) {
			localViewHolder = new ViewHolder();
			paramView = this.inflater.inflate(R.layout.timertaskitem, null);
			localViewHolder.commentView = ((TextView) paramView
					.findViewById(R.id.time_task_item_comment));
			localViewHolder.timeView = ((TextView) paramView
					.findViewById(R.id.time_task_item_time));
			localViewHolder.sendIcon = ((ImageView) paramView
					.findViewById(R.id.sendimg));
			paramView.setTag(localViewHolder);
		} else {
			localViewHolder = (ViewHolder) paramView.getTag();
		}

		try {
			this.timeDate = this.dateFormat.parse(((TimerTask) this.replies
					.get(paramInt)).getTime()
					+ " "
					+ ((TimerTask) this.replies.get(paramInt)).getHour());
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
		if (((TimerTask) this.replies.get(paramInt)).getComment().length() < 6) {
			localViewHolder.commentView
					.setText(((TimerTask) this.replies.get(paramInt))
							.getComment());
		} else {
			// A comment of exactly six characters also lands here. substring(0, 6) then returns it
			// whole, while "abcdefgh" becomes "abcdef".
			localViewHolder.commentView.setText(((TimerTask) this.replies.get(
					paramInt)).getComment().substring(0, 6));
		}
		// Only the date is shown. The hour is used just for the icon.
		localViewHolder.timeView
				.setText(((TimerTask) this.replies.get(paramInt)).getTime());

		return paramView;
	}

	/**
	 * The task list is re-read from timertask before observers redraw.
	 */
	public void notifyDataSetInvalidated() {
		this.replies = this.dao.getTasks(this.dbHelper);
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
