/*
 * Shows the list of scheduled message tasks with an empty-state label, a banner ad, and an
 * interstitial ad shown when the screen is destroyed. A tap opens TimetaskAddActivity prefilled
 * with the row's fields, and a long press opens a modify/delete menu. The add button opens the
 * same screen blank. Deleting a task removes its row through TimerTaskManager and, on success,
 * cancels its alarm through TimerTaskScheduler by the task id. The list and all its listeners are
 * rebuilt in every onResume.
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
import android.widget.Toast;

import com.menue.adlibs.admob.AdMob;
import com.menue.adlibs.admob.InterstitialAdHelper;

import cn.brirovia.adapter.TimerTaskAdapter;
import cn.brirovia.model.TimerTask;
import cn.brirovia.db2.TimerTaskManager;
import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.service.TimerTaskScheduler;

public class TimetaskActivity extends Activity {
	private DatabaseHelper dbHelper;
	private TimerTaskManager timerTaskManager;
	private TimerTaskAdapter adapter;
	private ListView listView;
	private Button addButton;
	private TextView noItem;

	private AdMob ad;
	private AdcApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timertask);

		dbHelper = new DatabaseHelper(this);
		timerTaskManager = new TimerTaskManager();

		ad = new AdMob(this);
		ad.set("BANNER_AD_UNIT_ID");
		ad.buildAd();
		ad.start((LinearLayout) this.findViewById(R.id.openxad));

		// The interstitial is built here and stored on the application object, and onDestroy reads
		// it back from there to show it.
		app = (AdcApplication) getApplication();
		app.setInterstitialAd(
				new InterstitialAdHelper(app, "INTERSTITIAL_AD_UNIT_ID").build());
	}

	/**
	 * A new adapter is built on each call, and its tasks list is read at once to choose between
	 * showing the empty label and hiding it.
	 */
	private void setupList() {

		adapter = new TimerTaskAdapter(this);
		noItem = (TextView)findViewById(R.id.no);
		if(adapter.tasks.size() != 0){
			noItem.setVisibility(View.GONE);
		}else{
			noItem.setVisibility(View.VISIBLE);
		}
		listView = (ListView) findViewById(R.id.timertasklistview);
		addButton = (Button) findViewById(R.id.additem);

		listView.setAdapter(adapter);

		addButton.setOnClickListener(new TimetaskAddClickListener(this));
		listView.setOnItemClickListener(new TimetaskItemClickListener(this));

		listView.setOnItemLongClickListener(new TimetaskItemLongClickListener(this));
	}

	/**
	 * Position must index adapter.tasks; the extra keys must match what TimetaskAddActivity reads,
	 * where "time" carries the date text and "hour" the time-of-day text.
	 */
	final void openEditTask(int position) {

		Intent editTaskIntent = new Intent(this,
				TimetaskAddActivity.class);
		editTaskIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		editTaskIntent.putExtra("name", ((TimerTask) adapter.tasks
				.get(position)).getName());
		editTaskIntent.putExtra("number", ((TimerTask) adapter.tasks
				.get(position)).getNumber());
		editTaskIntent.putExtra("comment", ((TimerTask) adapter.tasks
				.get(position)).getComment());
		editTaskIntent.putExtra("time", ((TimerTask) adapter.tasks
				.get(position)).getTime());
		editTaskIntent.putExtra("hour", ((TimerTask) adapter.tasks
				.get(position)).getHour());
		editTaskIntent.putExtra("id", ((TimerTask) adapter.tasks
				.get(position)).getId());
		startActivity(editTaskIntent);

	}

	final void deleteTask(int position) {
		// A false result from deleteTask shows the failure toast and leaves the task's alarm in
		// place.
		if (!timerTaskManager.deleteTask(((TimerTask) adapter.tasks
				.get(position)).getId(), dbHelper)) {

			Toast.makeText(
					getApplicationContext(),
					getString(R.string.default_reply_del_fail),
					Toast.LENGTH_SHORT).show();
		} else {
			// The item is read again by position here, after the row was removed; this relies on
			// adapter.tasks not having been reloaded yet.
			TimerTaskScheduler.cancelTimerTask(getApplicationContext(),
					((TimerTask) adapter.tasks.get(position)).getId());
			Toast.makeText(
					getApplicationContext(),
					getString(R.string.default_reply_del),
					Toast.LENGTH_SHORT).show();
		}
		// Runs on both branches, so the list is invalidated even when the delete failed.
		adapter.notifyDataSetInvalidated();
	}

	/**
	 * Item 0 is the modify text and item 1 the delete text; TimetaskOptionClickListener tells them
	 * apart by comparing text.
	 */
	final void showOptionsDialog(int position) {
		final CharSequence[] option = new CharSequence[] { getString(R.string.default_reply_modify),
				getString(R.string.default_reply_del) };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setItems(option, new TimetaskOptionClickListener(this,option,position));

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ad.resume();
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

		// The interstitial stored in onCreate is shown as the screen goes away; the listener
		// passed here does nothing in its callbacks.
		app.getInterstitialAd().show(new TimetaskAdListener(this));
	}

}
