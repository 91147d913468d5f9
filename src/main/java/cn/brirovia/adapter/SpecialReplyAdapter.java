/*
 * Lists the speciallist rows, each as a name and its reply comment, in the newest-id-first order
 * ReplyManager returns. The constructor takes one snapshot of the table into the replies list, and
 * getView binds the entry at each position into a recycled or newly inflated row.
 * notifyDataSetInvalidated replaces the snapshot with a fresh query and then lets BaseAdapter
 * notify its observers. It must follow any add, update or delete for the list to change.
 */
package cn.brirovia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.db2.ReplyManager;
import cn.brirovia.model.ReplyEntry;
import cn.brirovia.smsautoreply.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialReplyAdapter extends BaseAdapter {
	private DatabaseHelper dbHelper;
	private ReplyManager dao;
	/**
	 * Positions in this list are the list view's positions, so the entry at row n is
	 * replies.get(n).
	 */
	public List replies = new ArrayList();
	private LayoutInflater inflater;

	public SpecialReplyAdapter(Context context) {
		this.dbHelper = new DatabaseHelper(context);
		this.dao = new ReplyManager();
		this.replies = this.dao.getReplies(this.dbHelper);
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

	public View getView(int position, View conView, ViewGroup parent) {
		ViewHolder holder = null;
		if (conView == null) {
			holder = new ViewHolder();
			conView = this.inflater.inflate(R.layout.specialreplyitem, null);
			holder.nameView = ((TextView) conView.findViewById(R.id.replyname));
			holder.commentView = ((TextView) conView
					.findViewById(R.id.replycomment));
			conView.setTag(holder);
		} else {
			holder = (ViewHolder) conView.getTag();
		}
		holder.nameView.setText(((ReplyEntry) this.replies.get(position))
				.getName());
		holder.commentView.setText(((ReplyEntry) this.replies.get(position))
				.getComment());
		return conView;
	}

	public void notifyDataSetInvalidated() {
		this.replies = this.dao.getReplies(this.dbHelper);
		super.notifyDataSetInvalidated();
	}

	private final class ViewHolder {
		private TextView nameView;
		private TextView commentView;

		private ViewHolder() {
		}
	}
}
