/*
 * Shows the list of special replies with an empty-state label and a banner ad, and routes list
 * gestures to add, edit and delete actions. A tap opens the edit screen for that row. A long press
 * opens a modify/delete menu whose delete path ends in deleteReply. The add button opens a blank
 * edit screen. The list and its listeners are rebuilt in onResume, so every return to this screen
 * builds a fresh adapter, while the ad is started in onCreate and then follows pause, resume and
 * destroy.
 */
package cn.brirovia.smsautoreply;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.menue.adlibs.admob.AdMob;

import cn.brirovia.adapter.SpecialReplyAdapter;
import cn.brirovia.model.ReplyEntry;
import cn.brirovia.db2.ReplyManager;
import cn.brirovia.db.DatabaseHelper;

public class SpecialreplylistActivity extends Activity {

	/**
	 * Created once in onCreate and handed to ReplyManager on each delete.
	 */
	private DatabaseHelper dbHelper;
	private Button addItemButton;
	private ListView listView;
	private TextView noItem;
	private View.OnClickListener clickListener;
	private SpecialReplyAdapter adapter;
	private ReplyManager replyManager;

	private AdMob ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_specialreplylist);

		dbHelper = new DatabaseHelper(this);
		replyManager = new ReplyManager();

		ad = new AdMob(this);
		ad.set("BANNER_AD_UNIT_ID");
		ad.buildAd();
		ad.start((LinearLayout)this.findViewById(R.id.openxad));
	}

	/**
	 * Runs on every resume; the empty label is hidden only when the new adapter's replies list has
	 * at least one entry.
	 */
	private void setupList() {
		adapter = new SpecialReplyAdapter(this);
		addItemButton = (Button) findViewById(R.id.additem);
		listView = (ListView) findViewById(R.id.specialreplylistview);
		noItem = (TextView)findViewById(R.id.no);
		if(adapter.replies.size() != 0){
			noItem.setVisibility(View.GONE);
		}else{
			noItem.setVisibility(View.VISIBLE);
		}

		addItemButton.setOnClickListener(clickListener);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SpecialreplylistItemClickListener(this));
		listView.setOnItemLongClickListener(new SpecialreplylistItemLongClickListener(this));

		addItemButton.setOnClickListener(new SpecialreplylistAddClickListener(this));

	}

	/**
	 * Position is the long-pressed row; item 0 is the modify text and item 1 the delete text, and
	 * the listener tells them apart by comparing text, not index.
	 */
	public void showOptionsDialog(int position) {
		final CharSequence[] options = new CharSequence[] {
				getString(R.string.default_reply_modify),
				getString(R.string.default_reply_del) };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setItems(options, new SpecialreplylistOptionClickListener(this,options,position));

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	final void openAddReply() {
		Intent addReplyIntent = new Intent(this,
				SpecialreplyaddActivity.class);
		addReplyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(addReplyIntent);
	}

	/**
	 * Position must index adapter.replies; the edit screen reads "id", "name", "number" and
	 * "comment" under these exact keys.
	 */
	final  void openEditReply(int position) {

		Intent editReplyIntent = new Intent(this,
				SpecialreplyaddActivity.class);
		editReplyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		editReplyIntent.putExtra("id", ((ReplyEntry) adapter.replies
				.get(position)).getId());
		editReplyIntent.putExtra("name", ((ReplyEntry) adapter.replies
				.get(position)).getName());
		editReplyIntent.putExtra("number", ((ReplyEntry) adapter.replies
				.get(position)).getNumber());
		editReplyIntent.putExtra("comment", ((ReplyEntry) adapter.replies
				.get(position)).getComment());
		startActivity(editReplyIntent);

	}

	/**
	 * Removes the row by the id of the entry at position; no message is shown either way, and the
	 * list is then invalidated.
	 */
	final  void  deleteReply(int position){

		replyManager.deleteReply(((ReplyEntry) adapter.replies
				.get(position)).getId(), dbHelper);

		adapter.notifyDataSetInvalidated();
	}

	@Override
	protected void onResume() {
		super.onResume();

		ad.resume();
		// Calling setupList here rather than in onCreate is what builds a new adapter each time
		// the screen comes back from the add or edit screen.
		setupList();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onPause() {
		super.onPause();
		ad.pause();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ad.destroy();

	}

}
