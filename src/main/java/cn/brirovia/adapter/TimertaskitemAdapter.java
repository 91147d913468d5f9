/*
 * Lists timed-send tasks, each with a shortened message, the task's date and an icon showing
 * whether its scheduled moment has passed. Rows come from TimertaskDao.find when the adapter is
 * built and again whenever notifyDataSetInvalidated is called. For each row, getView joins the
 * date and hour strings, parses them with one shared formatter and Calendar, and compares the
 * result with the current clock.
 */
package cn.brirovia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirovia.dao.TimertaskDao;
import cn.brirovia.db.Smsdbhelper;
import cn.brirovia.po.TimerTaskBean;
import cn.brirovia.smsautoreply.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//定时发送列表的适配器
public class TimertaskitemAdapter extends BaseAdapter {
	/**
	 * The joined "time hour" string must match this pattern, so time holds the yyyy/MM/dd part and
	 * hour holds the HH:mm part.
	 */
	private static final String format = "yyyy/MM/dd HH:mm";
	public List<TimerTaskBean> list = new ArrayList<TimerTaskBean>();
	private Smsdbhelper dbhelper;
	private TimertaskDao timertaskdao;
	private LayoutInflater inflater;
	private Calendar timec;
	/**
	 * d, s and timec are reused by every getView call instead of being created for each row.
	 */
	private Date d = null;
	private SimpleDateFormat s;

	public TimertaskitemAdapter(Context x) {
		dbhelper = new Smsdbhelper(x);
		timertaskdao = new TimertaskDao();
		list = timertaskdao.find(dbhelper);
		inflater = LayoutInflater.from(x);
		s = new SimpleDateFormat(format);
		timec = Calendar.getInstance();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.timertaskitem, null);
			holder.comment = (TextView) convertView
					.findViewById(R.id.time_task_item_comment);
			holder.time = (TextView) convertView
					.findViewById(R.id.time_task_item_time);
			holder.sendimg = (ImageView) convertView.findViewById(R.id.sendimg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A moment earlier than now shows the send icon; a moment equal to now or later shows
		// unsend.
		try {
			d = s.parse(list.get(position).getTime() + " "
					+ list.get(position).getHour());
			timec.setTime(d);
			if (timec.getTimeInMillis() < System.currentTimeMillis()) {
				holder.sendimg.setImageResource(R.drawable.send);
			} else {
				holder.sendimg.setImageResource(R.drawable.unsend);
			}
		} catch (ParseException e) {
			// When parsing fails, the icon is left as it was and the rest of the row is still
			// filled.
			e.printStackTrace();
		}
		/*
		 * 这里做的处理是只取comment 的前六个字符 当comment的长度小于6
		 * 取comment的整个字符串
		 */
		if (list.get(position).getComment().length() < 6) {
			holder.comment.setText(list.get(position).getComment());

		} else {
			// A comment such as "abcdefgh" is shown as "abcdef"; a comment of exactly six
			// characters passes through substring and comes out whole.
			holder.comment.setText(list.get(position).getComment().substring(0,
					6));

		}
		// Only the date part is shown here; hour is used only to choose the icon.
		holder.time.setText(list.get(position).getTime());
		return convertView;

	}

	@Override
	public void notifyDataSetInvalidated() {

		// Reloads the list from the database so that added or deleted tasks appear after the
		// refresh.
		list = timertaskdao.find(dbhelper);
		super.notifyDataSetInvalidated();

	}

	private final class ViewHolder {
		private TextView comment;
		private TextView time;
		private ImageView sendimg;
	}
}
