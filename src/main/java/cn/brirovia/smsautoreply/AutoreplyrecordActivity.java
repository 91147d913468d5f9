/*
 * Screen listing the auto-reply history, with a button that clears all records after a
 * confirmation and then shows an interstitial ad. The list is rebuilt from the database on every
 * onResume. The interstitial it shows is the one this activity gives to the application in
 * onCreate.
 */
package cn.brirovia.smsautoreply;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brirovia.adapter.ReplyRecordAdapter;
import cn.brirovia.db2.ReplyRecordManager;
import cn.brirovia.db.DatabaseHelper;

import com.menue.adlibs.admob.AdMob;
import com.menue.adlibs.admob.InterstitialLoader;

public class AutoreplyrecordActivity extends Activity {

	private DatabaseHelper database;
	private ReplyRecordManager replyRecordManager;
	private ReplyRecordAdapter replyAdapter;
	private View.OnClickListener deleteClickListener;
	private TextView emptyText;
	private Button deleteAllButton;
	private ListView replyListView;

	private AdMob adMob;

	AdcApplication adcApplication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_autoreplyrecord);
		this.database = new DatabaseHelper(this);
		this.replyRecordManager = new ReplyRecordManager();
		adMob = new AdMob(AutoreplyrecordActivity.this);
		adMob.set("YOUR_BANNER_AD_UNIT_ID");
		adMob.buildAd();
		adMob.start((LinearLayout) this.findViewById(R.id.openxad));
		// 调用Application全局的加载广告
		this.adcApplication = (AdcApplication) this.getApplication();
		this.adcApplication.setInterstitial(new InterstitialLoader(
				this.adcApplication, "YOUR_INTERSTITIAL_AD_UNIT_ID").load());
	}

	/**
	 * Creates a new adapter on each resume so that records added while the screen was hidden
	 * appear. The empty-state text shows only when the adapter holds zero records.
	 */
	private void loadReplies() {
		this.emptyText = (TextView) this.findViewById(R.id.no);
		this.deleteAllButton = (Button) this.findViewById(R.id.alldelete);
		this.replyListView = (ListView) AutoreplyrecordActivity.this
				.findViewById(R.id.replyrecordlistview);
		this.replyAdapter = new ReplyRecordAdapter(
				AutoreplyrecordActivity.this);
		Log.d("check", "size:" + this.replyAdapter.replies.size());
		if (this.replyAdapter.replies.size() != 0) {
			this.emptyText.setVisibility(View.GONE);
		} else {
			this.emptyText.setVisibility(View.VISIBLE);
		}
		this.replyListView.setAdapter(this.replyAdapter);
		this.deleteAllButton.setOnClickListener(this.deleteClickListener);
		this.deleteAllButton.setOnClickListener(new AutoreplyrecordClickListener(
				this));
	}

	/**
	 * Builds the delete-all confirmation dialog; each button gets its own listener bound to this
	 * activity.
	 */
	public void showDeleteConfirm() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(this.getString(R.string.deleteall));
		dialog.setPositiveButton(this.getString(R.string.default_reply_modify_sure),
				new RecordClearConfirmListener (
						this));
		dialog.setNegativeButton(this.getString(R.string.deleteno), new RecordDialogCancelListener(
				this));
		dialog.create().show();
	}

	/**
	 * Clears the stored records through ReplyRecordManager, reports success or failure in a toast,
	 * and then invalidates the list and shows the interstitial. The ad is shown on either outcome,
	 * and getInterstitial relies on onCreate having stored one.
	 */
	final void deleteAllReplies() {
		if (!this.replyRecordManager.clearRecords(this.database)) {
			Toast.makeText(this.getApplicationContext(),
					this.getString(R.string.default_reply_del_fail), Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(this.getApplicationContext(),
					this.getString(R.string.default_reply_del), Toast.LENGTH_SHORT)
					.show();
		}
		this.replyAdapter.notifyDataSetInvalidated();
		this.adcApplication.getInterstitial().show(new RecordAdListener(
				this));
	}

	/**
	 * The banner resumes first, then the list reloads so it is current after returning from other
	 * screens.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		adMob.resume();
		this.loadReplies();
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

}
