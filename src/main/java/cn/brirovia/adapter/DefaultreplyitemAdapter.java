/*
 * Shows each default-reply row as a list item with its text and a radio button marking the
 * selected reply. The constructor loads the rows through DefaultreplyDao into list, and getView
 * binds one row per position. notifyDataSetInvalidated reloads list from the database before the
 * views refresh, so callers must call it after they change the table.
 */
package cn.brirovia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.brirovia.dao.DefaultreplyDao;
import cn.brirovia.db.Smsdbhelper;
import cn.brirovia.po.DefaultreplyBean;
import cn.brirovia.smsautoreply.R;

import java.util.ArrayList;
import java.util.List;

//list界面的适配器
public class DefaultreplyitemAdapter extends BaseAdapter {
	/**
	 * Holds the rows in the order find returns them, newest _id first, and is replaced as a whole
	 * on each reload.
	 */
	public List<DefaultreplyBean> list = new ArrayList<DefaultreplyBean>();
	private Smsdbhelper dbhelper;
	private DefaultreplyDao defaultdao;
	private LayoutInflater inflater;

	public DefaultreplyitemAdapter(Context c) {
		dbhelper = new Smsdbhelper(c);
		defaultdao = new DefaultreplyDao();
		list = defaultdao.find(dbhelper);
		inflater = LayoutInflater.from(c);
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

	/**
	 * A recycled view keeps its holder in the tag, so the child lookups happen only once for each
	 * inflated row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.defaultreplyitem, null);
			holder.t = (TextView) convertView
					.findViewById(R.id.defaultreplyitemcomment);
			holder.r = (RadioButton) convertView
					.findViewById(R.id.defaultreplyitemischeck);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The radio button only displays state; making it unfocusable and unclickable lets taps
		// reach the list row itself.
		holder.r.setFocusable(false);
		holder.r.setSelected(false);
		holder.r.setClickable(false);
		convertView.setFocusable(false);
		holder.t.setText(list.get(position).getComment());
		// Only an ischecked value of 1 checks the button; 0 or any other value leaves it
		// unchecked.
		holder.r.setChecked((list.get(position).getIschecked() == 1) ? true
				: false);
		return convertView;
	}

	/**
	 * Rereads the whole table before notifying, so getCount and getView see the current rows.
	 */
	@Override
	public void notifyDataSetInvalidated() {
		list = defaultdao.find(dbhelper);
		super.notifyDataSetInvalidated();
	}

	public final class ViewHolder {
		private TextView t;
		private RadioButton r;
	}
}
