/*
 * Makes a tapped default reply the single checked one. The in-memory list is updated so that only
 * the tapped item has flag 1 and every other item has 0. The list view is then refreshed and the
 * DAO records the new checked reply. Tapping an item that is already checked does nothing.
 */
package cn.brirovia.smsautoreply;

import android.view.View;
import android.widget.AdapterView;

import cn.brirovia.model.ReplyItem;

/**
 * @类名：DefaultReplyItemClickListener
 * @说明：默认回复列表点击事件监听器，实际处理项目的选中状态
 */
class DefaultReplyItemClickListener implements AdapterView.OnItemClickListener {
	final DefaultreplyActivity activity;

	DefaultReplyItemClickListener(DefaultreplyActivity _activity) {
		activity = _activity;
	}

	public void onItemClick(AdapterView parent, View v, int position, long id) {
		if (((ReplyItem) activity.replyAdapter.replies.get(position)).getIsChecked() != 1) {
			// 默认只能有一个启用的回复内容，所以，当有新的默认回复开启时，其它默认回复内容全部禁用
			for (int i = 0; i < activity.replyAdapter.replies.size(); i++) {
				// 如果是当前点击的回复内容，设置为启用，其它的设置为禁用
				if (i == position) {
					// pendingIndex records the tapped position; the setCheckedReply call below
					// reads the reply id through it.
					activity.pendingIndex = i;
					((ReplyItem) activity.replyAdapter.replies.get(i)).setIsChecked(1);
				} else {
					((ReplyItem) activity.replyAdapter.replies.get(i)).setIsChecked(0);
				}
			}
			activity.replyAdapter.notifyDataSetChanged();
			// The list on screen is updated before the database, so a failed write is not
			// reflected in the view.
			activity.defaultReplyDao.setCheckedReply(((ReplyItem) activity.replyAdapter.replies
					.get(activity.pendingIndex)).getId(), activity.database);
		}
	}
}
