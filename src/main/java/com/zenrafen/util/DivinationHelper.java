/*
 * Static helpers shared by the app's screens: a point balance, the options menu and its dialogs,
 * checks on Chinese text and phone numbers, contact loading and parsing of resource arrays. The
 * balance is the int stored under "point" (default 30) plus the value of a_2.a(context); getPoints
 * reads it, while spendPoints and addPoints write the stored part. toPinyin converts text one
 * character at a time through toPinyinInitial, which gets a two-byte code from charCode and looks
 * up its range in the boundary table.
 */
package com.zenrafen.util;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.zenrafen.R;
import com.zenrafen.contacts.ContactInfo;
import com.zenrafen.contacts.ContactResult;

import java.util.ArrayList;

public final class DivinationHelper {

	/**
	 * Index i here and in pinyinBoundaries describe the same initial.
	 */
	private static final char[] pinyinInitials = { 'A', 'B', 'C', 'D', 'E',
			'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
			'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };

	// GB2312 codes where the characters of each initial start (啊芭擦搭蛾发噶哈哈击喀垃妈拿哦
	// 啪期然撒塌塌塌挖昔压匝), then the last level-one character (座). I, U and V have none.
	private static final int[] pinyinBoundaries = { 45217, 45253, 45761, 46318,
			46826, 47010, 47297, 47614, 47614, 48119, 49062, 49324, 49896, 50371,
			50614, 50622, 50906, 51387, 51446, 52218, 52218, 52218, 52698, 52980,
			53689, 54481, 55289 };

	// Locally stored points plus the points held by the offers wall.
	public static final int getPoints(final Context context) {
		return context.getSharedPreferences("point", Context.MODE_PRIVATE)
				.getInt("point", 30)
				+ net.youmi.android.appoffers.a_2.a(context);
	}

	/**
	 * Each city_array_with_price entry is a one-character initial followed by a price, so an entry
	 * such as "B12" matches initial "B" and yields 12. The first match wins, 0 is returned when
	 * nothing matches, and a non-numeric remainder throws NumberFormatException.
	 */
	public static final int getPointsByInitial(final Context context,
			final String pinyinInitial) {
		final Resources res = context.getResources();

		final String[] pinyinInitialAndPriceArray = res
				.getStringArray(R.array.city_array_with_price);
		final int arrayLength = pinyinInitialAndPriceArray.length;
		final String[] pinyinInitialArray = DivinationHelper
				.getCityInitials(context);
		int divinationPrice = 0;

		for (int i = 0; i < arrayLength; i++) {
			final String curInitial = pinyinInitialArray[i];

			if (curInitial.equals(pinyinInitial)) {
				final String initialAndPrice = pinyinInitialAndPriceArray[i];
				divinationPrice = Integer.parseInt(initialAndPrice
						.substring(1));
				break;
			}
		}

		return divinationPrice;
	}

	// Chinese characters count as two columns, others as one.
	public static final int maxDisplayWidth(final String[] strArray) {
		// For ["ab", "中文"] the widths are 2 and 4, so 4 is returned; an empty array gives 0.
		// Punctuation that isChineseChar accepts also counts as two columns.
		int widthInChars = 0;

		for (final String element : strArray) {
			final int len = element.length();
			int strWidth = 0;

			for (int j = 0; j < len; j++) {
				if (isChineseChar(element.charAt(j))) {
					strWidth += 2;
				} else {
					strWidth += 1;
				}
			}
			widthInChars = Math.max(strWidth, widthInChars);
		}

		return widthInChars;
	}

	/**
	 * Item ids 1 to 3 are the cases onMenuItemSelected handles, so changing one means changing the
	 * other; ids from any other source fall through that switch and do nothing.
	 */
	public static final void addMenuItems(final Menu optionsMenu) {
		optionsMenu.add(Menu.NONE, 1, 1,
				R.string.get_points).setIcon(
				android.R.drawable.ic_menu_myplaces);
		optionsMenu.add(Menu.NONE, 2, 2,
				R.string.about_us).setIcon(
				android.R.drawable.ic_menu_info_details);
		optionsMenu.add(Menu.NONE, 3, 3, R.string.exit)
				.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
	}

	public static final void onMenuItemSelected(final MenuItem item,
			final Context context) {
		AlertDialog.Builder alertDialogBuilder;

		switch (item.getItemId()) {
		case 1:
			final String pointsMsg = String.format(
					context.getString(R.string.points_hint),
					getPoints(context));
			alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder
					.setTitle(R.string.points_title)
					.setMessage(pointsMsg)
					.setPositiveButton(R.string.offers_wall,
							new OffersClickListener(context))
					.setNegativeButton(R.string.share_to,
							new ShowPickerClickListener(context)).create()
					.show();
			break;
		case 2:
			alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder
					.setTitle(R.string.about_us)
					.setMessage(R.string.app_description)
					.setPositiveButton(R.string.feedback,
							new FeedbackClickListener(context))
					.setNegativeButton(R.string.rating,
							new RateClickListener(context)).create().show();
			break;
		case 3:
			alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder
					.setTitle(R.string.exit_title)
					.setMessage(R.string.exit_msg)
					.setPositiveButton(R.string.exit_confirm,
							new ExitClickListener())
					.setNegativeButton(R.string.cancel,
							new CancelClickListener()).show();
			break;
		}
	}

	/**
	 * Besides CJK ideographs this accepts general punctuation, CJK symbols and half/fullwidth
	 * forms, so a fullwidth comma or a fullwidth Latin letter counts as Chinese.
	 */
	public static final boolean isChineseChar(final char chr) {
		final java.lang.Character.UnicodeBlock unicodeBlock = java.lang.Character.UnicodeBlock
				.of(chr);

		return unicodeBlock == java.lang.Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| unicodeBlock == java.lang.Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| unicodeBlock == java.lang.Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| unicodeBlock == java.lang.Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| unicodeBlock == java.lang.Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| unicodeBlock == java.lang.Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}

	// Returns true when the current balance does not cover the price.
	public static final boolean hasEnoughPoints(final Context context,
			final int price) {
		boolean hasEnough = false;

		// With a price of 0 the result is true only when the balance is 0 or below; with a price
		// of 20, a balance of 15 gives true and a balance of 20 gives false.
		if (price == 0) {
			hasEnough = getPoints(context) <= price;
		} else {
			hasEnough = getPoints(context) < price;
		}

		return hasEnough;
	}

	/**
	 * An empty string returns true, since no character fails the check.
	 */
	public static final boolean isAllChinese(final String str) {
		boolean isAllChinese = true;
		final int len = str.length();

		for (int i = 0; i < len; i++) {
			if (!isChineseChar(str.charAt(i))) {
				isAllChinese = false;
				break;
			}
		}

		return isAllChinese;
	}

	/**
	 * Lower-case ASCII letters are upper-cased, so 'b' gives 'B'. Upper-case letters, and
	 * characters whose code is below the first boundary (such as any that encode to a single byte
	 * and so get code 0), come back unchanged.
	 */
	private static final char toPinyinInitial(final char chr) {
		char initial = chr;

		if (chr >= 'a' && chr <= 'z') {
			initial = (char) ('A' + (chr - 'a'));
		} else if (chr >= 'A' && chr <= 'Z') {
			// upper-case letters are returned as they are
		} else {
			final int charCode = charCode(chr);

			if (charCode < pinyinBoundaries[0]) {
				return initial;
			}

			for (int i = 0; i < 26; i++) {
				boolean charCodeInRange = false;

				if (charCode >= pinyinBoundaries[i]) {
					int j = i + 1;

					for (; j < 26; j++) {
						if (pinyinBoundaries[j] != pinyinBoundaries[i]) {
							break;
						}
					}

					// Z has no later letter, so its range ends inclusively at 55289; codes above
					// that match no range, and the character is returned as it is.
					if (j == 26) {
						charCodeInRange = charCode <= pinyinBoundaries[j];
					} else {
						charCodeInRange = charCode < pinyinBoundaries[j];
					}
				}

				if (charCodeInRange) {

					if (i < 26) {
						initial = pinyinInitials[i];
					}
					break;
				}
			}
		}

		return initial;
	}

	/**
	 * Returns -1 when no character passes isChineseChar, including for an empty string.
	 */
	public static final int indexOfFirstChinese(final String str) {
		int index = -1;
		final int len = str.length();

		for (int i = 0; i < len; i++) {
			if (isChineseChar(str.charAt(i))) {
				index = i;
				break;
			}
		}

		return index;
	}

	/**
	 * Any failure to start the activity, such as no app handling the market URI, shows a short
	 * no_market toast instead.
	 */
	public static final void openMarket(final Context context) {

		try {
			final Intent i = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.zenrafen"));
			context.startActivity(i);
		} catch (final Exception e) {
			Toast.makeText(context, context.getString(R.string.no_market),
					Toast.LENGTH_SHORT).show();
		}
	}

	public static final void spendPoints(final Context context,
			final int numberOfPoints) {

		// When the a_2.a(context) value covers the cost, only the two-argument a_2.a call is made
		// and the stored value is left untouched.
		if (net.youmi.android.appoffers.a_2.a(context) >= numberOfPoints) {
			net.youmi.android.appoffers.a_2.a(context, numberOfPoints);
		} else {
			// Move the whole balance to local storage, then empty the offers wall.
			final SharedPreferences sp = context.getSharedPreferences(
					"point", Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = sp.edit();
			// The stored value becomes the combined total minus the cost. For example, 30 stored
			// plus 5 from a_2.a with a cost of 10 stores 25, and a total below the cost stores a
			// negative number.
			editor.putInt("point",
					getPoints(context) - numberOfPoints).commit();

			net.youmi.android.appoffers.a_2.a(context,
					net.youmi.android.appoffers.a_2.a(context));
		}

		final String msg = String.format(
				context.getString(R.string.spend_points), numberOfPoints);
		Toast.makeText(context, msg + getPoints(context), Toast.LENGTH_LONG)
				.show();
	}

	// Two-byte code of the character in its encoded form, or 0 for single-byte characters.
	private static final int charCode(final char chr) {
		String str = new String();
		str += chr;
		// This stays the result when encoding throws, so in that case the char's UTF-16 value is
		// returned.
		int charCode = chr;

		try {
			final byte[] bytes = str.getBytes("GB2312");

			if (bytes.length < 2) {
				charCode = 0;
			} else {
				// Java bytes are signed, so each byte is masked to 0-255 before combining: bytes
				// 0xB0 and 0xA1 give 0xB000 + 0xA1 = 45217, the first boundary.
				charCode = bytes[0] << 8 & 0xff00;
				charCode += bytes[1] & 0xff;
			}
		} catch (final Exception e) {
		}

		return charCode;
	}

	/**
	 * Uses the same default of 30 as getPoints, so the first award on empty preferences stores 30
	 * plus the award. The toast shows the award followed by the new combined balance.
	 */
	public static final void addPoints(final Context context,
			final int numberOfPoints) {
		final SharedPreferences sp = context.getSharedPreferences(
				"point", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sp.edit();
		// The offers wall keeps its own points, so only the local part grows.
		editor.putInt("point",
				sp.getInt("point", 30) + numberOfPoints).commit();

		final String msg = String.format(
				context.getString(R.string.add_points), numberOfPoints);
		Toast.makeText(context, msg + getPoints(context), Toast.LENGTH_LONG)
				.show();
	}

	public static final boolean isNetworkAvailable(final Context context) {
		final ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		final NetworkInfo info = connectivity.getActiveNetworkInfo();

		if (info != null) {

			if (info.isAvailable()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * At least eleven characters are needed after trimming. The untrimmed string must then be all
	 * digits, such as "13800000000", or "+86" followed only by digits, so spaces, dashes or
	 * another prefix make it false.
	 */
	public static final boolean isPhoneNumber(final String str) {
		final int length = str.trim().length();
		boolean isPhoneNumber = false;

		if (length >= 11) {

			if (isDigits(str)) {
				isPhoneNumber = true;
			} else if (str.substring(0, 3).equals("+86")) {
				isPhoneNumber = isDigits(str.substring(3));
			}
		}

		return isPhoneNumber;
	}

	/**
	 * An empty string returns true, and Character.isDigit also accepts non-ASCII digits.
	 */
	public static boolean isDigits(final String str) {
		final int len = str.length();
		boolean isDigits = true;

		for (int i = 0; i < len; i++) {
			if (!Character.isDigit(str.charAt(i))) {
				isDigits = false;
				break;
			}
		}

		return isDigits;
	}

	/**
	 * Each trimmed number that passes isPhoneNumber is added to phones and its contact name to
	 * names at the same index, so a contact with two valid numbers appears twice. If the contacts
	 * query returns null, the result is returned without its info set.
	 */
	public static final ContactResult loadContacts(final Context context) {
		final ContentResolver cr = context.getContentResolver();
		final ContactResult result = new ContactResult();
		// Query contacts info
		final Cursor cursor = cr.query(
				ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

		final ContactInfo contacts = new ContactInfo(result);

		final ArrayList names = new ArrayList();
		final ArrayList phones = new ArrayList();

		if (cursor != null) {

			while (cursor.moveToNext()) {
				final String name = cursor.getString(cursor
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
				final String id = cursor.getString(cursor
						.getColumnIndex(ContactsContract.Contacts._ID));
				final int phoneCount = cursor
						.getInt(cursor
								.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

				if (phoneCount > 0) {
					// Query phones info
					final Cursor phoneCursor = cr
							.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
									null,
									ContactsContract.CommonDataKinds.Phone.CONTACT_ID
											+ "=" + id, null, null);

					if (phoneCursor != null) {

						while (phoneCursor.moveToNext()) {
							final String phoneNumber = phoneCursor
									.getString(
											phoneCursor
													.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
									.trim();

							if (isPhoneNumber(phoneNumber)) {
								phones.add(phoneNumber);
								names.add(name);
							}
						}

						phoneCursor.close();
					}
				}
			}

			contacts.names = names;
			contacts.phones = phones;
			result.info = contacts;
			cursor.close();
		}

		return result;
	}

	// Returns a single space if the conversion fails.
	public static final String toPinyin(final String originStr) {
		String pinyinStr = " ";

		try {
			pinyinStr = "";

			// Each input character produces exactly one output character, so the result keeps the
			// input's length. An empty input gives "", and a null input throws inside the try and
			// gives " ".
			for (int i = 0; i < originStr.length(); i++) {
				final char chr = originStr.charAt(i);
				pinyinStr += toPinyinInitial(chr);
			}
		} catch (final Exception e) {
			pinyinStr = " ";
		}

		return pinyinStr;
	}

	/**
	 * Keeps the first character of each entry in resource order, so the result lines up index by
	 * index with the price array; an empty entry throws StringIndexOutOfBoundsException.
	 */
	public static final String[] getCityInitials(final Context context) {
		final String[] array = context.getResources().getStringArray(
				R.array.city_array_with_price);
		final int strCount = array.length;
		final String[] initialOnlyArray = new String[strCount];

		for (int i = 0; i < strCount; i++) {
			final String element = array[i];
			initialOnlyArray[i] = element.substring(0, 1);
		}

		return initialOnlyArray;
	}

	public static final String[] getSecondInitials(final Context context) {
		final String[] array = context.getResources().getStringArray(
				R.array.second_initial_array);
		final int strCount = array.length;
		final String[] initialOnlyArray = new String[strCount];

		for (int i = 0; i < strCount; i++) {
			final String element = array[i];
			initialOnlyArray[i] = element.substring(0, 1);
		}

		return initialOnlyArray;
	}
}
