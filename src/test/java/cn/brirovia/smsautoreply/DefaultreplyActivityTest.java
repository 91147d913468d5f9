/*
 * Exercises DefaultreplyActivity against the defaultreply table, which starts with three seeded
 * replies, the third of them checked. Helpers drive dialogs through ShadowAlertDialog. option
 * long-presses a row and picks a menu item, confirm types into the dialog's EditText and presses
 * the positive button, and press idles the looper so work posted by the click runs. Results are
 * read back through DefaultReplyDao and the adapter.
 */
package cn.brirovia.smsautoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import cn.brirovia.db.DatabaseHelper;
import cn.brirovia.db2.DefaultReplyDao;
import cn.brirovia.model.ReplyItem;

@RunWith(RobolectricTestRunner.class)
public class DefaultreplyActivityTest {

	private DefaultreplyActivity activity;
	private ListView list;
	private DatabaseHelper database;
	private DefaultReplyDao dao = new DefaultReplyDao();

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(DefaultreplyActivity.class);
		list = (ListView) activity.findViewById(R.id.defaultreplylistview);
		// The helper needs the activity as its context, so it is built after the activity in each
		// test.
		database = new DatabaseHelper(activity);
	}

	private List<ReplyItem> rows() {
		return dao.getReplies(database);
	}

	private AlertDialog dialog() {
		// Always the dialog opened most recently, so each helper step must open its dialog before
		// the next step reads it.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void confirm(String text) {
		((EditText) shadowOf(dialog()).getView()).setText(text);
		press();
	}

	private void press() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Work posted by the click runs before the caller asserts on rows or the list.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Long-press on a row, then the option (0 modify, 1 delete). */
	private void option(int position, int option) {
		// Calls the listener directly with a null view, skipping touch handling. The position
		// indexes the newest-first list.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
		shadowOf(dialog()).clickOnItem(option);
	}

	private int checkedCount() {
		// Each ischecked is 0 or 1, so the sum is the number of checked rows; the tests expect
		// exactly 1.
		int checked = 0;
		for (ReplyItem item : rows()) {
			checked += item.getIsChecked();
		}
		return checked;
	}

	@Test
	public void listShowsSeededRepliesNewestFirstWithThirdChecked() {
		// Seeded replies 1, 2 and 3 are listed newest first as 3, 2, 1, so position 0 is default3
		// and it is checked.
		assertEquals(3, list.getAdapter().getCount());
		ReplyItem first = (ReplyItem) activity.replyAdapter.replies.get(0);
		assertEquals(activity.getString(R.string.default3), first.getComment());
		assertEquals(1, first.getIsChecked());
	}

	@Test
	public void tapChecksThatRowAlone() {
		// Position 2 is default1. Tapping it makes default1 the checked reply and clears the check
		// on default3.
		list.performItemClick(null, 2, 0);

		assertEquals(activity.getString(R.string.default1), dao.getCheckedReply(database));
		assertEquals(1, checkedCount());
	}

	@Test
	public void longPressOpensOptionsAndLeavesCheckedRow() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View row = list.getChildAt(1);
		// Aims at the vertical middle of the second row, 10 px in from the left.
		float y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
		// Holding for 2 s exceeds the long-press timeout, so the long-click listener fires before
		// the up event.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // held past the long press
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		assertTrue(dialog().isShowing());
		// The long press opens the options dialog but leaves default3 checked.
		assertEquals(activity.getString(R.string.default3), dao.getCheckedReply(database));
	}

	@Test
	public void addStoresUncheckedRowAndListShowsIt() {
		activity.findViewById(R.id.additem).performClick();
		confirm("Back at five");

		// The new row is listed first and unchecked, and the list grows from 3 to 4 entries.
		assertEquals("Back at five", rows().get(0).getComment());
		assertEquals(0, rows().get(0).getIsChecked());
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void addRefusesEmptyText() {
		activity.findViewById(R.id.additem).performClick();
		// Empty text shows the error toast and stores nothing, so three rows remain.
		confirm("");

		assertEquals(activity.getString(R.string.default_add_error_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(3, rows().size());
	}

	@Test
	public void modifyStoresNewTextForThatRow() {
		// Row 1 is default2. Its dialog opens prefilled with that text, and saving keeps the same
		// id, so the row is updated in place rather than added.
		int id = rows().get(1).getId();
		option(1, 0);
		assertEquals(activity.getString(R.string.default2),
				((EditText) shadowOf(dialog()).getView()).getText().toString());
		confirm("Call me later");

		assertEquals("Call me later", rows().get(1).getComment());
		assertEquals(id, rows().get(1).getId());
	}

	@Test
	public void deletingCheckedRowChecksAnotherAndReloadsAd() {
		Object ad = ((AdcApplication) activity.getApplication()).getAd();
		// Position 0 is the checked default3. After the confirm, 2 rows remain, one of them is
		// checked, and getAd returns a different object.
		option(0, 1);
		press();

		assertEquals(2, rows().size());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(1, checkedCount());
		assertNotSame(ad, ((AdcApplication) activity.getApplication()).getAd());
	}

	@Test
	public void lastRowCannotBeDeleted() {
		// Two deletes through the dao leave one row. The activity is rebuilt so its list shows
		// that single row, and deleting it is refused with a toast.
		dao.deleteReply(rows().get(0).getId(), database);
		dao.deleteReply(rows().get(0).getId(), database);
		activity = Robolectric.setupActivity(DefaultreplyActivity.class);
		list = (ListView) activity.findViewById(R.id.defaultreplylistview);

		option(0, 1);
		press();

		assertEquals(activity.getString(R.string.default_reply_del_fail), ShadowToast.getTextOfLatestToast());
		assertEquals(1, rows().size());
	}
}
