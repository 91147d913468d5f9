/*
 * Lists the replyrecord rows, newest id first, showing each record's name and time. The rows are
 * read once in the constructor through ReplyRecordManager and kept in the replies list, which
 * getCount and getView index directly. Calling notifyDataSetInvalidated re-reads the table before
 * asking the list view to redraw, so it is the step that makes new or cleared records visible.
 */
package cn.brirovia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.db2.ReplyRecordManager;
import cn.brirovia.model.ReplyRecord;
import cn.brirovia.smsautoreply.R;

import java.util.ArrayList;
import java.util.List;

public class ReplyRecordAdapter extends BaseAdapter {
	private DatabaseHelper dbHelper;
	private ReplyRecordManager dao;
	public List replies = new ArrayList();
	private LayoutInflater inflater;

	public ReplyRecordAdapter(Context context) {
		dbHelper = new DatabaseHelper(context);
		dao = new ReplyRecordManager();
		this.replies = dao.getRecords(dbHelper);
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return this.replies.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A fresh row inflates the layout and caches its two text views in a ViewHolder stored as
		// the view's tag. A recycled row takes the holder back from the tag and only gets new
		// text.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.autoreplyrecorditem, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameView.setText(((ReplyRecord) this.replies.get(position)).getName());
		holder.timeView
				.setText(((ReplyRecord) this.replies.get(position)).getTime());
		return convertView;
	}

	public final class ViewHolder {
		private TextView nameView;
		private TextView timeView;

		private ViewHolder() {
		}
	}

	public void notifyDataSetInvalidated() {
		this.replies = this.dao.getRecords(this.dbHelper);
		super.notifyDataSetInvalidated();
	}
}
