/*
 * Shows the rows of the defaultreply table in a list, each as its comment text and a radio button
 * that is on when the row's ischecked value is 1. The constructor loads all rows once through
 * DefaultReplyDao, newest id first, and keeps them in the replies list. getCount and getView read
 * only that list. After the table changes, notifyDataSetInvalidated must be called so the list is
 * fetched again before the view is told to redraw.
 */
package cn.brirovia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.db2.DefaultReplyDao;
import cn.brirovia.model.ReplyItem;
import cn.brirovia.smsautoreply.R;

import java.util.ArrayList;
import java.util.List;

public class DefaultReplyAdapter extends BaseAdapter
{
  /**
   * Positions in this list match the list view's rows. getItem gives null, so the ReplyItem at a
   * position is reached through this public list.
   */
  public List replies;
  private DatabaseHelper dbHelper;
  private DefaultReplyDao dao;
  private LayoutInflater inflater;

  public DefaultReplyAdapter(Context context)
  {
    this.replies = new ArrayList();
    this.dbHelper = new DatabaseHelper(context);
    this.dao = new DefaultReplyDao();
    this.replies = this.dao.getReplies(this.dbHelper);
    this.inflater = LayoutInflater.from(context);
  }

  public int getCount()
  {
    return this.replies.size();
  }

  public Object getItem(int position)
  {
    return null;
  }

  public long getItemId(int position)
  {
    return 0L;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    DefaultReplyAdapter.ViewHolder localViewHolder = null;
    // A fresh row inflates the layout and caches its two views in a ViewHolder kept as the view's
    // tag. A recycled row takes the holder back from the tag.
    if (convertView == null) {
      localViewHolder = new ViewHolder();
      convertView = this.inflater.inflate(R.layout.defaultreplyitem, null);
      localViewHolder.commentView = ((TextView)convertView.findViewById(R.id.defaultreplyitemcomment));

      localViewHolder.checkBox = ((RadioButton)convertView.findViewById(R.id.defaultreplyitemischeck));

      convertView.setTag(localViewHolder);
    } else {
      localViewHolder = (ViewHolder)convertView.getTag();
    }

    // The radio button is made unfocusable and unclickable so taps land on the row rather than
    // toggling the button. Its checked state comes only from the stored value.
    localViewHolder.checkBox.setFocusable(false);
    localViewHolder.checkBox.setSelected(false);
    localViewHolder.checkBox.setClickable(false);
    convertView.setFocusable(false);
    localViewHolder.commentView.setText(((ReplyItem)this.replies.get(position)).getComment());
    localViewHolder.checkBox.setChecked(((ReplyItem)this.replies.get(position)).getIsChecked() == 1);
    return convertView;
  }

  public void notifyDataSetInvalidated() {
    this.replies = this.dao.getReplies(this.dbHelper);
    super.notifyDataSetInvalidated();
  }

  public final class ViewHolder
  {
    private TextView commentView;
    private RadioButton checkBox;

    private ViewHolder()
    {
    }
  }
}
