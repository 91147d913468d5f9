package cn.brirovia.smsautoreply;

import android.view.View;
import android.widget.AdapterView;

import cn.brirovia.model.ReplyItem;

/**
 * @类名：DefaultReplyItemLongClickListener
 * @说明：默认回复列表的长点击事件监听器，弹出可以对该回复进行的操作内容
 * 
 */
class DefaultReplyItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final DefaultreplyActivity activity;

	DefaultReplyItemLongClickListener(DefaultreplyActivity _activity) {
		activity = _activity;
	}

	/**
	 * pendingIndex is set before the options dialog opens, because the modify path reads the
	 * current text from that index.
	 */
	public boolean onItemLongClick(AdapterView parent, View v, int position,
			long id) {
		activity.pendingIndex = position;
		activity.showItemOptions(((ReplyItem) activity.replyAdapter.replies.get(position))
				.getId(), position);
		// Consumes the event, so no click follows the long press and changes the checked reply.
		return true;
	}
}
