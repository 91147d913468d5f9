/*
 * Form for creating or editing one special reply, which pairs a phone number with its own reply
 * text. The name, number, comment and id extras prefill the form when editing; id defaults to -1.
 * The number can be typed or taken from the contacts picker. A successful pick is kept in
 * contactPicker, which then supplies the saved name and number. saveNewReply and updateReply check
 * the fields, write through ReplyManager, report the result in a toast and close the screen.
 */
package cn.brirovia.smsautoreply;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.brirovia.model.ReplyEntry;
import cn.brirovia.db2.ReplyManager;
import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.service.ContactReader;

import com.menue.adlibs.admob.AdMob;

public class SpecialreplyaddActivity extends Activity {

	/**
	 * Null until a pick with a phone number succeeds; once set, the picked contact overrides the
	 * typed number on save.
	 */
	private ContactReader contactPicker;
	private EditText numberEdit;
	private EditText commentEdit;
	private Button chooseContactButton;
	private Button saveButton;
	private Button cancelButton;

	private ReplyManager specialReplyDao;
	/**
	 * Row id of the reply being edited, or -1 when the intent carries none.
	 */
	int replyId;

	private String name;
	private String number;
	private String comment;
	private DatabaseHelper database;

	private AdMob adMob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_specialreplyadd);
		this.database = new DatabaseHelper(this);
		this.specialReplyDao = new ReplyManager();
		this.name = this.getIntent().getStringExtra("name");
		this.number = this.getIntent().getStringExtra("number");
		this.comment = this.getIntent().getStringExtra("comment");
		this.replyId = this.getIntent().getIntExtra("id", -1);
		this.initViews();
		adMob = new AdMob(SpecialreplyaddActivity.this);
		adMob.set("YOUR_BANNER_AD_UNIT_ID");
		adMob.buildAd();
		adMob.start((LinearLayout) this.findViewById(R.id.openxad));
	}

	public void initViews() {
		this.numberEdit = (EditText) this.findViewById(R.id.special_replynumber);
		this.chooseContactButton = (Button) this
				.findViewById(R.id.special_time_task_number_choice);
		this.commentEdit = (EditText) this.findViewById(R.id.special_replycomment);
		this.saveButton = (Button) this.findViewById(R.id.save);
		this.cancelButton = (Button) this.findViewById(R.id.cancel);
		// Fields are prefilled only when both the name and comment extras exist; a missing number
		// extra then leaves the number field empty.
		if (this.name != null && this.comment != null) {
			this.numberEdit.setText(this.number);
			this.commentEdit.setText(this.comment);
		}
		this.chooseContactButton
				.setOnClickListener(new SpecialReplyAddChooseListener(
						this));
		this.saveButton
				.setOnClickListener(new SpecialReplyAddSaveListener(
						this));
		this.cancelButton
				.setOnClickListener(new FinishClickListener(
						this));
	}

	/**
	 * Checks the number and then the comment, reports the first empty one and keeps the screen
	 * open. Otherwise the picked contact's name and number are used, with hyphens removed, so
	 * "12-34-56" becomes "123456". Without a pick, the typed number serves as both name and
	 * number. The screen closes after the write whether or not it succeeded.
	 */
	final void saveNewReply() {

		if (this.numberEdit.getText() == null
				|| this.numberEdit.getText().toString().equals("")) {
			Toast.makeText(this, this.getString(R.string.time_task_number_fail),
					Toast.LENGTH_SHORT).show();
		} else if (this.commentEdit.getText() == null
				|| this.commentEdit.getText().toString().equals("")) {
			Toast.makeText(this,
					this.getString(R.string.time_task_reply_comment_fail),
					Toast.LENGTH_SHORT).show();
		} else {
			ReplyEntry reply = new ReplyEntry();
			if (this.contactPicker != null) {
				reply.setName(this.contactPicker.getContactName());
				reply.setNumber(this.contactPicker.getContactNumber()
						.replaceAll("-", ""));
			} else {
				reply.setName(this.numberEdit.getText().toString());
				reply.setNumber(this.numberEdit.getText().toString());
			}
			reply.setComment(this.commentEdit.getText().toString());
			System.out.println("name:" + this.numberEdit.getText().toString()
					+ "---comment is:" + this.commentEdit.getText().toString());
			if (!this.specialReplyDao.addReply(reply, this.database)) {
				Toast.makeText(this,
						this.getString(R.string.time_task_reply_fail),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this,
						this.getString(R.string.default_add), Toast.LENGTH_SHORT)
						.show();
			}

			this.finish();
		}
	}

	/**
	 * Same checks and contact handling as saveNewReply, plus the given id so that ReplyManager
	 * changes that row instead of adding one. Without a new pick, an edited number is also used as
	 * the name.
	 */
	final void updateReply(int replyId) {
		if (this.numberEdit.getText() == null
				|| this.numberEdit.getText().toString().equals("")) {
			Toast.makeText(this, this.getString(R.string.time_task_number_fail),
					Toast.LENGTH_SHORT).show();
		} else if (this.commentEdit.getText() == null
				|| this.commentEdit.getText().toString().equals("")) {
			Toast.makeText(this,
					this.getString(R.string.time_task_reply_comment_fail),
					Toast.LENGTH_SHORT).show();
		} else {
			ReplyEntry reply = new ReplyEntry();
			if (this.contactPicker != null) {
				reply.setName(this.contactPicker.getContactName());
				reply.setNumber(this.contactPicker.getContactNumber()
						.replaceAll("-", ""));
			} else {
				// Unchanged number keeps the original contact name
				if (this.numberEdit.getText().toString().equals(this.number)) {
					reply.setName(this.name);
					reply.setNumber(this.number);
				} else {
					reply.setName(this.numberEdit.getText().toString());
					reply.setNumber(this.numberEdit.getText().toString());
				}
			}
			reply.setComment(this.commentEdit.getText().toString());
			reply.setId(replyId);
			if (!this.specialReplyDao.updateReply(reply, this.database)) {
				Toast.makeText(this,
						this.getString(R.string.time_task_reply_fail),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this,
						this.getString(R.string.default_reply_modify), Toast.LENGTH_SHORT)
						.show();
			}

			this.finish();
		}
	}

	/**
	 * The banner is resumed, paused and destroyed along with the activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		adMob.resume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adMob.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adMob.pause();
	}

	/**
	 * Opens the system contact picker with request code 0, using the ContactsContract URI on
	 * Eclair and later and the older people URI before that.
	 */
	final void pickContact() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			this.startActivityForResult(new Intent(Intent.ACTION_PICK, Uri
					.parse("content://com.android.contacts/contacts")), 0);
		} else {
			this.startActivityForResult(new Intent(Intent.ACTION_PICK,
					Uri.parse("content://contacts/people")), 0);
		}
	}

	/**
	 * Request and result codes are not checked; a null data intent, as on cancel, counts as a
	 * failed pick. On success, ContactReader loads the contact from the returned URI, and its
	 * number, with hyphens removed, fills the number field.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent resultData) {
		if (resultData != null) {
			this.contactPicker = new ContactReader(this);
			this.contactPicker.loadContact(resultData.getDataString());
			if (this.contactPicker.getContactNumber() != null) {
				this.numberEdit.setText(this.contactPicker.getContactNumber()
						.replaceAll("-", ""));
			} else {
				// A contact without a phone number is no pick; the number field stays as it was.
				this.contactPicker = null;
				Toast.makeText(this, this.getString(R.string.getpeoplefail), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, this.getString(R.string.getpeoplefail), Toast.LENGTH_SHORT).show();
		}
		super.onActivityResult(requestCode, resultCode, resultData);
	}

}
