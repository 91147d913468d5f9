/*
 * Preference screen for reply settings, the interstitial ad trigger and the privacy policy page.
 * The default_reply checkbox switches between two modes: when it is on, the reply comment and
 * range entries are enabled and the special list is disabled, and when it is off the reverse
 * holds. initPreferences runs on every resume to look up the preferences, refresh the comment
 * summary from the database and apply the current mode. onPreferenceChange keeps that mode in step
 * when the box is toggled.
 */
package cn.brirovia.smsautoreply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.LinearLayout;

import cn.brirovia.db.DatabaseHelper;

import com.menue.adlibs.admob.AdMob;
import com.menue.adlibs.admob.InterstitialLoader;

public class SettingActivity extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

	private CheckBoxPreference defaultReplyPref;
	private Preference replyCommentPref;
	private Preference replyRangePref;
	private Preference specialListPref;
	private Preference privacyPref;
	private DatabaseHelper database;

	private AdMob adMob;

	AdcApplication adcApplication;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// 调用addPreferencesFromResource()方法来加载首选项
		this.addPreferencesFromResource(R.xml.setting);
		this.database = new DatabaseHelper(this);
		adMob = new AdMob(SettingActivity.this);
		adMob.set("YOUR_BANNER_AD_UNIT_ID");
		adMob.buildAd();
		adMob.start((LinearLayout) this.findViewById(R.id.openxad));
		// 调用Application全局的加载广告
		this.adcApplication = (AdcApplication) this.getApplication();
		this.adcApplication.setInterstitial(new InterstitialLoader(
				this.adcApplication, "YOUR_INTERSTITIAL_AD_UNIT_ID").load());
	}

	/**
	 * Only default_reply is registered for this callback here. Returning false tells the framework
	 * not to apply the change itself, so the new value is set with setChecked after the dependent
	 * entries are enabled or disabled.
	 */
	@Override
	public boolean onPreferenceChange(Preference preference, Object object) {
		if (preference.getKey().equals("default_reply")) {
			if ((Boolean) object) {
				this.replyCommentPref.setEnabled(true);
				this.replyRangePref.setEnabled(true);
				this.specialListPref.setEnabled(false);
			} else {
				this.replyCommentPref.setEnabled(false);
				this.replyRangePref.setEnabled(false);
				this.specialListPref.setEnabled(true);
			}
			this.defaultReplyPref.setChecked((Boolean) object);
		} else {
			this.replyCommentPref.setEnabled(false);
			this.replyRangePref.setEnabled(false);
			this.specialListPref.setEnabled(true);
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		adMob.resume();
		this.initPreferences();
	}

	@SuppressWarnings("deprecation")
	private void initPreferences() {
		this.defaultReplyPref = (CheckBoxPreference) this
				.findPreference("default_reply");
		this.replyRangePref = this.findPreference("reply_range");
		this.specialListPref = this.findPreference("special_list");
		this.defaultReplyPref.setOnPreferenceChangeListener(this);
		this.findPreference("key_interad").setOnPreferenceClickListener(this);
		this.privacyPref = this.findPreference("privacy_policy");
		this.privacyPref.setOnPreferenceClickListener(this);
		this.replyCommentPref = this.findPreference("reply_comment");
		// If the stored description is empty, the default1 string is shown as the summary instead.
		if (this.database.getDescription().equals("")) {
			this.replyCommentPref.setSummary(this.getText(R.string.default1));
		} else {
			this.replyCommentPref.setSummary(this.database.getDescription());
		}

		if (this.defaultReplyPref.isChecked()) {
			this.replyCommentPref.setEnabled(true);
			this.replyRangePref.setEnabled(true);
			this.specialListPref.setEnabled(false);
		} else {
			this.replyCommentPref.setEnabled(false);
			this.replyRangePref.setEnabled(false);
			this.specialListPref.setEnabled(true);
		}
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

	@Override
	public boolean onPreferenceClick(Preference preference) {
		String preferenceKey = preference.getKey();
		if (preferenceKey.equals("key_interad")) {
			this.adcApplication.getInterstitial().show(new SettingAdListener(
					this));
		} else if (preferenceKey.equals("privacy_policy")) {
			// Opened through ACTION_VIEW by whichever app handles the URI.
			Uri uri = Uri
					.parse("https://privacy.example/policy");
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
		return false;
	}

}
