package cn.brirovia.smsautoreply;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.android.internal.telephony.ISms;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * What the phone gives the app in these tests: its SMS service, a contacts provider and a call log.
 */
class TestHost {

	static void giveSmsService() {
		// A do-nothing ISms registered as isms, so that sending finds a service.
		ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
			public IBinder asBinder() {
				return new Binder();
			}
		});
	}

	/** Contacts: one contact, "Alice" with _id 1, whose phones are these numbers. */
	static void giveContacts(String... numbers) {
		// Static, so it stays in force until the next call. Each test sets it first.
		Contacts.numbers = numbers;
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
	}

	/** A call log whose newest new missed call is from this number (its _id is the number). */
	static void giveMissedCall(String number) {
		CallLog.number = number;
		Robolectric.setupContentProvider(CallLog.class, "call_log");
	}

	/** A GSM SMS-DELIVER PDU from this number (of unknown type), with the text "hi". */
	static byte[] smsFrom(String number) {
		// Digits are packed two per byte with each pair swapped, and an odd count is padded with
		// F. 5551001 becomes 5551001F, then 551500F1.
		String digits = number.length() % 2 == 0 ? number : number + "F";
		StringBuilder pdu = new StringBuilder("0004");
		// The length is the digit count before padding, so 5551001 gives 07.
		pdu.append(String.format("%02X81", number.length()));
		for (int i = 0; i < digits.length(); i += 2) {
			pdu.append(digits.charAt(i + 1)).append(digits.charAt(i));
		}
		pdu.append("0000").append("62211200000000").append("02E834");
		// number must hold digits only. A dash is not hex, and parseInt would throw.
		byte[] bytes = new byte[pdu.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(pdu.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	public static class Contacts extends ReadOnlyProvider {
		static String[] numbers = {};

		@Override
		public Cursor query(Uri uri, String[] projection, String selection,
				String[] selectionArgs, String sortOrder) {
			// Contact paths get the single Alice row. Any other path, such as the phone lookup,
			// gets one row per number.
			if (uri.getPath().startsWith("/contacts")) {
				MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "display_name", "has_phone_number" });
				cursor.addRow(new Object[] { 1, "Alice", 1 });
				return cursor;
			}
			MatrixCursor cursor = new MatrixCursor(new String[] { "data1" });
			for (String number : numbers) {
				cursor.addRow(new Object[] { number });
			}
			return cursor;
		}
	}

	public static class CallLog extends ReadOnlyProvider {
		static String number;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection,
				String[] selectionArgs, String sortOrder) {
			// Values fill the caller's projection by position. It must have three columns or
			// addRow throws. Any other selection gets an empty cursor.
			MatrixCursor cursor = new MatrixCursor(projection);
			if ("type=3 and new=1".equals(selection)) {
				// number must parse as a long to serve as the _id.
				cursor.addRow(new Object[] { number, null, Long.parseLong(number) });
			}
			return cursor;
		}
	}

	abstract static class ReadOnlyProvider extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
