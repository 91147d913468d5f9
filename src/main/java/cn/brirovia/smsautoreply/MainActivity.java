/*
 * Home screen that starts SmsreplyService, connects four tiles to their click listeners and shows
 * a banner ad. The on/off icon is refreshed from AutoReplySettings on every onResume, so it
 * reflects changes made while the screen was hidden.
 */
package cn.brirovia.smsautoreply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.brirovia.service.AutoReplySettings;

import com.menue.adlibs.admob.AdMob;

public class MainActivity extends Activity {

	ImageView onOffImage;

	AutoReplySettings autoReplySettings;

	private AdMob adMob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Runs on every create; for a service that is already running, Android delivers another
		// start command rather than creating a second instance.
		this.startService(new Intent(this, SmsreplyService.class));
		((RelativeLayout) this.findViewById(R.id.autobg))
				.setOnClickListener(new MainServiceToggleListener(this));
		((RelativeLayout) this.findViewById(R.id.setbg))
				.setOnClickListener(new MainOpenSettingListener(this));
		((RelativeLayout) this.findViewById(R.id.recordbg))
				.setOnClickListener(new MainOpenRecordListener(this));
		((RelativeLayout) this.findViewById(R.id.timerbg))
				.setOnClickListener(new MainOpenTimetaskListener(this));

		adMob = new AdMob(MainActivity.this);
		adMob.set("YOUR_BANNER_AD_UNIT_ID");
		adMob.buildAd();
		adMob.start((LinearLayout) this.findViewById(R.id.openxad));
	}

	/**
	 * Reads the flag through a new AutoReplySettings each time and picks the on or off drawable.
	 */
	private void refreshOnOffImage() {
		this.autoReplySettings = new AutoReplySettings(this);
		this.onOffImage = (ImageView) this.findViewById(R.id.onoroff);
		if (this.autoReplySettings.isAutoReplyEnabled()) {
			this.onOffImage.setImageResource(R.drawable.on);
		} else {
			this.onOffImage.setImageResource(R.drawable.off);
		}
	}

	/**
	 * Starts the given activity class with an explicit intent from this context.
	 */
	final void openActivity(Class<?> activity) {
		Intent intent = new Intent(this, activity);
		this.startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adMob.resume();
		this.refreshOnOffImage();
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
