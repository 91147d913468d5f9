/*
 * Screen managing the list of default reply texts, one of which is flagged as the selected reply.
 * Items are added, edited or deleted through dialogs opened from the list and the add button, each
 * handled by a small listener class bound back to this activity. The list and its listeners are
 * rebuilt on every resume. Deletions show the interstitial this activity gives to the application
 * in onCreate.
 */
package cn.brirovia.smsautoreply;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.brirovia.adapter.DefaultReplyAdapter;
import cn.brirovia.model.ReplyItem;
import cn.brirovia.db2.DefaultReplyDao;
import cn.brirovia.db.DatabaseHelper;

import com.menue.adlibs.admob.AdMob;
import com.menue.adlibs.admob.InterstitialLoader;

public class DefaultreplyActivity extends Activity {

	DefaultReplyAdapter replyAdapter;
	DefaultReplyDao defaultReplyDao;
	DatabaseHelper database;
	int pendingIndex;
	private Button addButton;
	private ListView listView;

	private AdMob adMob;

	AdcApplication adcApplication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_defaultreply);
		this.database = new DatabaseHelper(this);
		this.defaultReplyDao = new DefaultReplyDao();
		this.listView = (ListView) this.findViewById(R.id.defaultreplylistview);
		this.addButton = (Button) this.findViewById(R.id.additem);
		adMob = new AdMob(DefaultreplyActivity.this);
		adMob.set("YOUR_BANNER_AD_UNIT_ID");
		adMob.buildAd();
		adMob.start((LinearLayout) this.findViewById(R.id.openxad));
		// 调用Application全局的加载广告
		this.adcApplication = (AdcApplication) this.getApplication();
		this.adcApplication.setInterstitial(new InterstitialLoader(
				this.adcApplication, "YOUR_INTERSTITIAL_AD_UNIT_ID").load());
	}

	/**
	 * Deletes the reply with the given database id; if it was the selected
	 * reply, another remaining reply becomes selected.
	 */
	final void deleteReply(int replyId, int position) {
		// At least two replies must exist before one can be deleted, so this method never empties
		// the list; with only one left it shows the failure toast.
		if (this.replyAdapter.replies.size() <= 1) {
			Toast.makeText(this,
					this.getString(R.string.default_reply_del_fail), Toast.LENGTH_SHORT).show();
		} else {
			// The selection flag is read from the in-memory list, which still contains the row
			// being deleted.
			boolean wasChecked = ((ReplyItem) this.replyAdapter.replies.get(position))
					.getIsChecked() == 1;
			if (!this.defaultReplyDao.deleteReply(replyId, this.database)) {
				Toast.makeText(this,
						this.getString(R.string.default_reply_del_fail), Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(this,
						this.getString(R.string.default_reply_del), Toast.LENGTH_SHORT).show();
				if (wasChecked) {
					// The adapter list has not been reloaded, so it still includes the deleted
					// item. If the selected first item is deleted, selection passes to index 1; if
					// any other selected item is deleted, it passes to index 0. For [A, B, C],
					// deleting selected B selects A, and deleting selected A selects B.
					if (position == 0) {
						this.defaultReplyDao.setCheckedReply(
								((ReplyItem) this.replyAdapter.replies.get(1)).getId(),
								this.database);
					} else {
						this.defaultReplyDao.setCheckedReply(
								((ReplyItem) this.replyAdapter.replies.get(0)).getId(),
								this.database);
					}
				}
			}
		}
		// The interstitial is shown whatever the outcome, even when the delete was refused.
		this.adcApplication.getInterstitial().show(new DefaultReplyAdListener(
				this));
		this.replyAdapter.notifyDataSetInvalidated();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adMob.resume();
		this.initList();
	}

	/**
	 * Creates a new adapter and re-attaches the click, long-click and add listeners, so each
	 * resume shows the currently stored replies.
	 */
	private void initList() {
		this.listView = (ListView) this.findViewById(R.id.defaultreplylistview);
		this.addButton = (Button) this.findViewById(R.id.additem);
		this.replyAdapter = new DefaultReplyAdapter(this);
		this.listView.setAdapter(this.replyAdapter);
		this.listView
				.setOnItemClickListener(new DefaultReplyItemClickListener(this));
		this.listView
				.setOnItemLongClickListener(new DefaultReplyItemLongClickListener(
						this));
		this.addButton.setOnClickListener(new DefaultReplyAddListener(this));
	}

	/**
	 * Offers edit and delete for one item; the listener receives the same labels array along with
	 * the reply's id and list position.
	 */
	public void showItemOptions(int replyId, int position) {
		CharSequence[] menuItems = new CharSequence[] {
				this.getString(R.string.default_reply_modify),
				this.getString(R.string.default_reply_del) };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(menuItems, new DefaultReplyOptionsListener(this, menuItems, replyId, position));
		builder.create().show();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adMob.pause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adMob.destroy();
	}

	/**
	 * Opens the add or modify dialog according to type; any other type shows nothing. For "add",
	 * id and text are ignored. For "modify", the three-line box is prefilled with text, and the
	 * confirm listener receives the EditText together with id.
	 */
	final void showReplyDialog(String type, int id, String text) {
		if (type.equals("add")) {
			EditText replyItem = new EditText(this);
			replyItem.setLines(3);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(this.getString(R.string.default_dialog_title));
			builder.setView(replyItem);
			builder.setPositiveButton(this.getString(R.string.default_add),
					new DefaultReplyAddConfirmListener(
							this, replyItem));
			builder.setNegativeButton(this.getString(R.string.default_cancal),
					new DefaultReplyDismissListener(
							this));
			builder.create().show();
		} else if (type.equals("modify")) {
			EditText replyItem = new EditText(this);
			replyItem.setLines(3);
			replyItem.setText(text);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(this.getString(R.string.default_reply_modify_title));
			builder.setView(replyItem);
			builder.setPositiveButton(
					this.getString(R.string.default_reply_modify_sure),
					new DefaultReplyModifyConfirmListener(
							this, replyItem, id));
			builder.setNegativeButton(this.getString(R.string.deleteno),
					new DefaultReplyCancelListener(
							this));
			builder.create().show();
		}
	}
}
