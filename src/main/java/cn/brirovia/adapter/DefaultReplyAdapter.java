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

/**
 * Shows the rows of the defaultreply table, newest first, each with its comment and a radio button
 * for the checked state.
 */
public class DefaultReplyAdapter extends BaseAdapter
{
  public List replies;
  private DatabaseHelper dbHelper;
  private DefaultReplyDao dao;
  private LayoutInflater inflater;

  public DefaultReplyAdapter(Context paramContext)
  {
    this.replies = new ArrayList();
    this.dbHelper = new DatabaseHelper(paramContext);
    this.dao = new DefaultReplyDao();
    // This replaces the empty list assigned above. The list is only reloaded in
    // notifyDataSetInvalidated.
    this.replies = this.dao.getReplies(this.dbHelper);
    this.inflater = LayoutInflater.from(paramContext);
  }

  public int getCount()
  {
    return this.replies.size();
  }

  public Object getItem(int paramInt)
  {
    return null;
  }

  public long getItemId(int paramInt)
  {
    return 0L;
  }

  /**
   * Rows are recycled. A view is inflated only when none is passed in, and its child views are
   * cached in the tag holder.
   */
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    DefaultReplyAdapter.ViewHolder localViewHolder = null;
    if (paramView == null) {
      localViewHolder = new ViewHolder();
      paramView = this.inflater.inflate(R.layout.defaultreplyitem, null);
      localViewHolder.commentView = ((TextView)paramView.findViewById(R.id.defaultreplyitemcomment));

      localViewHolder.checkBox = ((RadioButton)paramView.findViewById(R.id.defaultreplyitemischeck));

      paramView.setTag(localViewHolder);
    } else {
      localViewHolder = (ViewHolder)paramView.getTag();
    }

    // A focusable or clickable child inside a list row takes the touch, so these calls leave the
    // click to the row itself.
    localViewHolder.checkBox.setFocusable(false);
    localViewHolder.checkBox.setSelected(false);
    localViewHolder.checkBox.setClickable(false);
    paramView.setFocusable(false);
    localViewHolder.commentView.setText(((ReplyItem)this.replies.get(paramInt)).getComment());
    // The button is checked only when ischecked is exactly 1.
    localViewHolder.checkBox.setChecked(((ReplyItem)this.replies.get(paramInt)).getIsChecked() == 1);
    return paramView;
  }

  /**
   * The list is re-read before observers are told. notifyDataSetChanged alone would redraw the old
   * list.
   */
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
