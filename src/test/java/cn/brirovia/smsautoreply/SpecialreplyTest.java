/*
 * Tests the special-reply screens. SpecialreplylistActivity lists ReplyManager rows and opens
 * SpecialreplyaddActivity for adding or editing. The add screen saves a number and comment,
 * optionally picked from the contacts provider that TestHost supplies. Intents started by the list
 * are passed into add, so the add screen gets exactly what the list sends it. Results are read
 * back through ReplyManager.
 */
package cn.brirovia.smsautoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.brirovia.adapter.SpecialReplyAdapter;
import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.db2.ReplyManager;
import cn.brirovia.model.ReplyEntry;

@RunWith(RobolectricTestRunner.class)
public class SpecialreplyTest {

	private DatabaseHelper database;

	@Before
	public void setUp() {
		// rows() reads the same rows the activities write, as the assertions after each save show.
		database = new DatabaseHelper(RuntimeEnvironment.getApplication());
	}

	private List<ReplyEntry> rows() {
		return new ReplyManager().getReplies(database);
	}

	private void store(String number, String comment) {
		ReplyEntry entry = new ReplyEntry();
		entry.setNumber(number);
		// Stores the number as the name too, as the add screen does when no contact is picked.
		entry.setName(number);
		entry.setComment(comment);
		new ReplyManager().addReply(entry, database);
	}

	private SpecialreplylistActivity list() {
		return Robolectric.setupActivity(SpecialreplylistActivity.class);
	}

	private SpecialreplyaddActivity add(Intent intent) {
		// Builds the screen with the given intent and runs it through setup, so any extras the
		// list put in the intent are present in onCreate.
		return Robolectric.buildActivity(SpecialreplyaddActivity.class, intent).setup().get();
	}

	private void type(Activity activity, String number, String comment) {
		((EditText) activity.findViewById(R.id.special_replynumber)).setText(number);
		((EditText) activity.findViewById(R.id.special_replycomment)).setText(comment);
	}

	@Test
	public void listShowsRowsNewestFirstAndNoTextOnlyWhenEmpty() {
		// The list loads rows when it is built, so the empty check happens before storing and a
		// new activity is built afterwards.
		assertEquals(View.VISIBLE, list().findViewById(R.id.no).getVisibility());
		store("5552001", "first");
		store("5552002", "second");

		SpecialreplylistActivity activity = list();

		assertEquals(View.GONE, activity.findViewById(R.id.no).getVisibility());
		ListView view = (ListView) activity.findViewById(R.id.specialreplylistview);
		assertEquals(2, view.getAdapter().getCount());
		// The rows are listed newest first, so second, stored last, is at position 0.
		assertEquals("second", ((ReplyEntry) ((SpecialReplyAdapter) view.getAdapter()).replies.get(0)).getComment());
	}

	@Test
	public void addStoresTypedNumberAsName() {
		SpecialreplylistActivity listActivity = list();
		listActivity.findViewById(R.id.additem).performClick();
		SpecialreplyaddActivity activity = add(shadowOf(listActivity).getNextStartedActivity());
		type(activity, "5552003", "In class");

		activity.findViewById(R.id.save).performClick();

		// No contact was picked, so the typed number is stored as both name and number, and saving
		// finishes the screen.
		assertEquals("5552003", rows().get(0).getName());
		assertEquals("5552003", rows().get(0).getNumber());
		assertEquals("In class", rows().get(0).getComment());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pickedContactGivesNameAndNumberWithoutDashes() {
		// The contact's number carries a dash, so the test can show that the dash is removed.
		TestHost.giveContacts("555-2004");
		SpecialreplyaddActivity activity = add(new Intent());
		activity.findViewById(R.id.special_time_task_number_choice).performClick();
		// The choose button starts an ACTION_PICK for a result, and that same intent is answered
		// below.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// The result points at contact _id 1, which the test provider answers with a name and one
		// phone row.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));
		// The number field gets the picked number with the dash removed, 555-2004 becoming
		// 5552004, and the contact's display name becomes the stored name.
		assertEquals("5552004", ((EditText) activity.findViewById(R.id.special_replynumber)).getText().toString());
		((EditText) activity.findViewById(R.id.special_replycomment)).setText("Later");
		activity.findViewById(R.id.save).performClick();

		assertEquals("Alice", rows().get(0).getName());
		assertEquals("5552004", rows().get(0).getNumber());
	}

	@Test
	public void contactWithoutNumberKeepsTypedNumber() {
		// The picked contact has no phone rows, so the number typed before picking is kept.
		TestHost.giveContacts();
		SpecialreplyaddActivity activity = add(new Intent());
		type(activity, "5552009", "Busy");
		activity.findViewById(R.id.special_time_task_number_choice).performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));

		activity.findViewById(R.id.save).performClick();

		assertEquals("5552009", rows().get(0).getNumber());
	}

	@Test
	public void tapOpensEditScreenThatUpdatesThatRow() {
		store("5552005", "old");
		int id = rows().get(0).getId();
		SpecialreplylistActivity listActivity = list();
		ListView view = (ListView) listActivity.findViewById(R.id.specialreplylistview);
		// Tapping row 0 starts the add screen for that row. Saving updates it in place, so there
		// is still one row with the same id and the new comment.
		view.performItemClick(null, 0, 0);
		SpecialreplyaddActivity activity = add(shadowOf(listActivity).getNextStartedActivity());
		assertEquals("old", ((EditText) activity.findViewById(R.id.special_replycomment)).getText().toString());

		((EditText) activity.findViewById(R.id.special_replycomment)).setText("new");
		activity.findViewById(R.id.save).performClick();

		assertEquals(1, rows().size());
		assertEquals(id, rows().get(0).getId());
		assertEquals("new", rows().get(0).getComment());
	}

	@Test
	public void longPressDeleteRemovesRow() {
		store("5552006", "gone");
		SpecialreplylistActivity activity = list();
		ListView view = (ListView) activity.findViewById(R.id.specialreplylistview);

		// Long press, then option 1 (delete), then the positive button of the confirm dialog; the
		// idle runs what the click posts.
		view.getOnItemLongClickListener().onItemLongClick(view, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(rows().isEmpty());
	}

	@Test
	public void cancelClosesWithoutStoring() {
		SpecialreplyaddActivity activity = add(new Intent());
		type(activity, "5552007", "unsaved");

		// Cancel finishes the screen and stores nothing, even with both fields filled.
		activity.findViewById(R.id.cancel).performClick();

		assertTrue(activity.isFinishing());
		assertTrue(rows().isEmpty());
	}

	@Test
	public void emptyNumberOrCommentIsRefused() {
		SpecialreplyaddActivity activity = add(new Intent());
		// The number is checked first and the comment second, each with its own toast, and neither
		// attempt stores a row.
		type(activity, "", "text");
		activity.findViewById(R.id.save).performClick();
		assertEquals(activity.getString(R.string.time_task_number_fail), ShadowToast.getTextOfLatestToast());

		type(activity, "5552008", "");
		activity.findViewById(R.id.save).performClick();
		assertEquals(activity.getString(R.string.time_task_reply_comment_fail), ShadowToast.getTextOfLatestToast());
		assertTrue(rows().isEmpty());
	}
}
