/*
 * Queries the device contacts provider for phone numbers, choosing content URIs by platform level.
 * Eclair and later use the com.android.contacts data table, and older releases use the legacy
 * contacts phones table. getAllPhoneNumbers returns every number as a list. loadContact reads one
 * contact URI and leaves the name and a number in fields, which the two getters return afterwards,
 * so loadContact must run first or the getters return null.
 */
package cn.brirovia.service;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract.PhoneLookup;

import java.util.ArrayList;
import java.util.List;

public class ContactReader {

	private Context context;
	/**
	 * Overwritten for each row loadContact reads, so the last qualifying row wins.
	 */
	private String contactNumber;
	private String contactName;

	public ContactReader(Context context) {
		this.context = context;
	}
	
	private void closeCursor(Cursor cursor) {
    	if (cursor != null)
			cursor.close();
	}
	
	public String getContactName() {
		return contactName;
	}
	
	public String getContactNumber() {
		return contactNumber;
	}
	
	public List<String> getAllPhoneNumbers() {
		List<String> allnum = new ArrayList<String>();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.android.contacts/data/phones"), new String[] {"data1"}, null, null, null);
			while (cursor.moveToNext()) {
				// Dashes are stripped only on this branch, so "138-0013" is stored as "1380013",
				// while the older branch keeps them.
				allnum.add(cursor.getString(0).replaceAll("-", ""));
				System.out.println("*****2.0:**"+cursor.getString(0).replaceAll("-", ""));
			}
			closeCursor(cursor);
		} else {
			Cursor cursor = context.getContentResolver().query(Uri.parse("content://contacts/phones"), new String[] {"number"}, null, null, null);
			while (cursor.moveToNext()) {
				allnum.add(cursor.getString(0));
			}
			closeCursor(cursor);
		}
      return allnum;
	}

	public void loadContact(String contactUri) {

		Cursor cur = context.getContentResolver().query(Uri.parse(contactUri),
				null, null, null, null);
		// Every row is visited, and each one replaces the name and number left by the previous
		// row.
		while (cur.moveToNext()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
				int hasPhoneNumber = cur.getInt(cur
						.getColumnIndex(PhoneLookup.HAS_PHONE_NUMBER));
				// Rows without a phone number leave both fields as they were.
				if (hasPhoneNumber > 0) {
					contactName = cur.getString(cur
							.getColumnIndex(PhoneLookup.DISPLAY_NAME));
					String contactId = cur.getString(cur.getColumnIndex(PhoneLookup._ID));
					// Only the first phone row found for this contact id is used.
					Cursor phone = context.getContentResolver().query(Uri.parse("content://com.android.contacts/data/phones"), new String[] { "data1" }, "contact_id="+contactId, null, null);
					if (phone.moveToNext()) {
						contactNumber = phone.getString(0);
					}
					closeCursor(phone);
				}
			} else {
				contactName = cur.getString(cur.getColumnIndex("display_name"));
				contactNumber = cur.getString(cur.getColumnIndex("number"));
			}
		}
		closeCursor(cur);
	}
}
