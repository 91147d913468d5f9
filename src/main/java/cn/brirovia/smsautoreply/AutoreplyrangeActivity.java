/*
 * Screen where the user turns auto-reply on or off separately for missed calls and for incoming
 * SMS, and chooses for each whether it covers only contacts or everyone. Every choice is written
 * straight into SettingsStore, where a range is stored as the string "only" or "all". Row touches
 * and checkbox or radio changes both lead into the same update methods. A section whose master
 * checkbox is off is grayed and has its radios disabled. initViews attaches the listeners before
 * loading the saved state, so that load also passes through onCheckedChanged.
 */
package cn.brirovia.smsautoreply;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import cn.brirovia.service.SettingsStore;

import com.menue.adlibs.admob.AdMob;

public class AutoreplyrangeActivity extends Activity implements
		View.OnTouchListener, CompoundButton.OnCheckedChangeListener {

	private LinearLayout missedCallsPart;
	private LinearLayout smsPart;
	private CheckBox missedCallsCheck;
	private CheckBox receiveSmsCheck;
	private RadioButton onlyContactsRadio;
	private RadioButton allMissedRadio;
	private RadioButton onlySmsContactsRadio;
	private RadioButton allSmsRadio;
	private RelativeLayout missedCallsRow;
	private RelativeLayout onlyContactsRow;
	private RelativeLayout allMissedRow;
	private RelativeLayout receiveSmsRow;
	private RelativeLayout onlySmsContactsRow;
	private RelativeLayout allSmsRow;

	/**
	 * Holds both on/off flags and both ranges; created in initViews before any state is read.
	 */
	private SettingsStore replySettings;

	private AdMob adMob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_autoreplyrange);
		this.initViews();
		// The banner goes into the openxad container and then follows the activity through resume,
		// pause and destroy.
		adMob = new AdMob(AutoreplyrangeActivity.this);
		adMob.set("YOUR_BANNER_AD_UNIT_ID");
		adMob.buildAd();
		adMob.start((LinearLayout) findViewById(R.id.openxad));
	}

	/**
	 * Finds the views, makes this activity the touch and check listener of all six rows and
	 * controls, and then shows the stored state. Since the listeners are already attached, each
	 * setChecked in the state methods that really changes a box fires onCheckedChanged, which
	 * writes the same value back.
	 */
	private void initViews() {
		this.missedCallsPart = (LinearLayout) this.findViewById(R.id.part1);
		this.smsPart = (LinearLayout) this.findViewById(R.id.part2);
		this.replySettings = new SettingsStore(this);
		this.missedCallsCheck = (CheckBox) this
				.findViewById(R.id.missedcalls);
		this.receiveSmsCheck = (CheckBox) this.findViewById(R.id.recivesms);
		this.onlyContactsRadio = (RadioButton) this
				.findViewById(R.id.onlycontacts);
		this.allMissedRadio = (RadioButton) this.findViewById(R.id.allmissed);
		this.onlySmsContactsRadio = (RadioButton) this
				.findViewById(R.id.onlysmscontacts);
		this.allSmsRadio = (RadioButton) this.findViewById(R.id.allsms);

		this.missedCallsRow = (RelativeLayout) this.findViewById(R.id.b1);
		this.onlyContactsRow = (RelativeLayout) this.findViewById(R.id.b2);
		this.allMissedRow = (RelativeLayout) this.findViewById(R.id.b3);
		this.receiveSmsRow = (RelativeLayout) this.findViewById(R.id.b4);
		this.onlySmsContactsRow = (RelativeLayout) this.findViewById(R.id.b5);
		this.allSmsRow = (RelativeLayout) this.findViewById(R.id.b6);

		this.missedCallsRow.setOnTouchListener(this);
		this.onlyContactsRow.setOnTouchListener(this);
		this.allMissedRow.setOnTouchListener(this);
		this.receiveSmsRow.setOnTouchListener(this);
		this.onlySmsContactsRow.setOnTouchListener(this);
		this.allSmsRow.setOnTouchListener(this);
		this.missedCallsCheck.setOnCheckedChangeListener(this);
		this.onlyContactsRadio.setOnCheckedChangeListener(this);
		this.allMissedRadio.setOnCheckedChangeListener(this);
		this.receiveSmsCheck.setOnCheckedChangeListener(this);
		this.onlySmsContactsRadio.setOnCheckedChangeListener(this);
		this.allSmsRadio.setOnCheckedChangeListener(this);
		// Each branch passes the stored flag unchanged; a stored false, for example, grays the
		// section and disables its radios.
		if (!this.replySettings.isMissedCallEnabled()) {
			this.setMissedCallsState(false);
		} else {
			this.setMissedCallsState(true);
		}
		if (!this.replySettings.isReceiveSmsEnabled()) {
			this.setSmsState(false);
		} else {
			this.setSmsState(true);
		}
	}

	/**
	 * Returning false leaves the touch unconsumed, so the row's normal handling still runs.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (view.getId()) {
		case R.id.b1:
			// Flips the missed-call master switch. updateMissedCalls stores the value and restyles
			// the section first; the setChecked that follows fires onCheckedChanged, which calls
			// updateMissedCalls again with the same state.
			if (!this.missedCallsCheck.isChecked()) {
				this.updateMissedCalls(true);
				this.missedCallsCheck.setChecked(true);
			} else {
				this.updateMissedCalls(false);
				this.missedCallsCheck.setChecked(false);
			}

			break;
		case R.id.b2:
			// Acts only when the section is on and the other radio is selected, so touching a
			// selected or disabled row changes nothing. Checking this radio also fires
			// onCheckedChanged, which stores "only" again and unchecks the partner radio.
			if (this.missedCallsCheck.isChecked() && this.allMissedRadio.isChecked()) {
				this.replySettings.setMissedCallRange("only");
				this.onlyContactsRadio.setChecked(true);
				this.allMissedRadio.setChecked(false);
			}

			break;
		case R.id.b3:
			// Mirror of the row above; it switches the missed-call range from "only" to "all".
			if (this.missedCallsCheck.isChecked()
					&& this.onlyContactsRadio.isChecked()) {
				this.replySettings.setMissedCallRange("all");
				this.allMissedRadio.setChecked(true);
				this.onlyContactsRadio.setChecked(false);
			}

			break;
		case R.id.b4:
			// The same toggle as the missed-call row, applied to the SMS section.
			if (!this.receiveSmsCheck.isChecked()) {
				this.updateSms(true);
				this.receiveSmsCheck.setChecked(true);
			} else {
				this.updateSms(false);
				this.receiveSmsCheck.setChecked(false);
			}

			break;
		case R.id.b5:
			// SMS versions of the two range rows; each acts only when SMS replies are on and the
			// opposite radio is currently selected.
			if (this.receiveSmsCheck.isChecked()
					&& this.allSmsRadio.isChecked()) {
				this.replySettings
						.setReceiveSmsRange("only");
				this.onlySmsContactsRadio.setChecked(true);
				this.allSmsRadio.setChecked(false);
			}

			break;
		case R.id.b6:
			if (this.receiveSmsCheck.isChecked()
					&& this.onlySmsContactsRadio.isChecked()) {
				this.replySettings.setReceiveSmsRange("all");
				this.allSmsRadio.setChecked(true);
				this.onlySmsContactsRadio.setChecked(false);
			}
			break;
		}

		return false;
	}

	/**
	 * Applies a loaded on/off state to the missed-call section without storing it, then selects
	 * the radio that matches the stored range. A range other than "all" or "only" leaves both
	 * radios as they are. When the section is off the radio still gets checked, but
	 * onCheckedChanged skips the write because the master box is unchecked.
	 */
	private void setMissedCallsState(boolean enabled) {
		this.missedCallsCheck.setChecked(enabled);
		this.onlyContactsRadio.setEnabled(enabled);
		this.allMissedRadio.setEnabled(enabled);
		if (enabled) {
			this.missedCallsPart.setBackgroundColor(Color.TRANSPARENT);
		} else {
			this.missedCallsPart.setBackgroundColor(Color.GRAY);
		}
		String missedCallRange = this.replySettings.getMissedCallRange();
		if (missedCallRange.equals("all")) {
			this.allMissedRadio.setChecked(true);
		} else if (missedCallRange.equals("only")) {
			this.onlyContactsRadio.setChecked(true);
		}

	}

	/**
	 * Same as setMissedCallsState, for the SMS section and its stored range.
	 */
	private void setSmsState(boolean enabled) {
		this.receiveSmsCheck.setChecked(enabled);
		this.onlySmsContactsRadio.setEnabled(enabled);
		this.allSmsRadio.setEnabled(enabled);
		if (enabled) {
			this.smsPart.setBackgroundColor(Color.TRANSPARENT);
		} else {
			this.smsPart.setBackgroundColor(Color.GRAY);
		}
		String receiveSmsRange = this.replySettings.getReceiveSmsRange();
		if (receiveSmsRange.equals("all")) {
			this.allSmsRadio.setChecked(true);
		} else if (receiveSmsRange.equals("only")) {
			this.onlySmsContactsRadio.setChecked(true);
		}

	}

	/**
	 * The banner resumes here, pauses in onPause and is destroyed in onDestroy.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		adMob.resume();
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
	 * Handles the two master checkboxes and four radios, whether the change comes from a click, a
	 * row touch or setChecked in code. A master box stores its new state. A radio stores its range
	 * only when it becomes checked while its master box is on, and then unchecks its partner. The
	 * partner's own callback arrives with isChecked false and does nothing, so the two radios
	 * never start a loop.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.missedcalls) {
			if (isChecked) {
				this.updateMissedCalls(true);
			} else {
				this.updateMissedCalls(false);
			}

		} else if (buttonView.getId() == R.id.onlycontacts) {
			if (this.missedCallsCheck.isChecked()) {
				if (isChecked) {
					this.replySettings.setMissedCallRange("only");
					this.allMissedRadio.setChecked(false);
				}
			}
		} else if (buttonView.getId() == R.id.allmissed) {
			if (this.missedCallsCheck.isChecked()) {
				if (isChecked) {
					this.replySettings.setMissedCallRange("all");
					this.onlyContactsRadio.setChecked(false);
				}
			}
		} else if (buttonView.getId() == R.id.recivesms) {
			if (isChecked) {
				this.updateSms(true);
			} else {
				this.updateSms(false);
			}

		} else if (buttonView.getId() == R.id.onlysmscontacts) {
			if (this.receiveSmsCheck.isChecked()) {
				if (isChecked) {
					this.replySettings.setReceiveSmsRange("only");
					this.allSmsRadio.setChecked(false);
				}
			}
		} else if (buttonView.getId() == R.id.allsms) {
			if (this.receiveSmsCheck.isChecked()) {
				if (isChecked) {
					this.replySettings.setReceiveSmsRange("all");
					this.onlySmsContactsRadio.setChecked(false);
				}
			}
		}

	}

	/**
	 * Stores the missed-call flag and enables or grays the section. Unlike setMissedCallsState it
	 * leaves the checkbox and radios alone, so calling it from the checkbox's own listener cannot
	 * start another change callback.
	 */
	private void updateMissedCalls(boolean state) {
		this.replySettings.setMissedCallEnabled(state);
		this.onlyContactsRadio.setEnabled(state);
		this.allMissedRadio.setEnabled(state);
		if (state) {
			this.missedCallsPart.setBackgroundColor(Color.TRANSPARENT);
		} else {
			this.missedCallsPart.setBackgroundColor(Color.GRAY);
		}
	}

	/**
	 * SMS version of updateMissedCalls; it writes the receive-SMS flag.
	 */
	private void updateSms(boolean state) {
		this.replySettings.setReceiveSmsEnabled(state);
		this.onlySmsContactsRadio.setEnabled(state);
		this.allSmsRadio.setEnabled(state);
		if (state) {
			this.smsPart.setBackgroundColor(Color.TRANSPARENT);
		} else {
			this.smsPart.setBackgroundColor(Color.GRAY);
		}
	}

}
