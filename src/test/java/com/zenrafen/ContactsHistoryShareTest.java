/*
 * Robolectric tests of contact import, the contact picker, car-plate history and sharing by SMS or
 * site. setUp clears two cached singletons, resets the database and registers PhoneBook under the
 * contacts authority with four rows, so every test starts from the same address book. runImport
 * drives CopyDataService and waits until it stops; the picker and suggestion tests need this
 * before they read contacts. smsService must be registered before a send is confirmed. click idles
 * the main looper, so work the button posted has run before the next check.
 */
package com.zenrafen;

import static com.zenrafen.PhoneCarTest.text;
import static com.zenrafen.PhoneCarTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrafen.contacts.Contact;
import com.zenrafen.contacts.ContactResult;
import com.zenrafen.dream.DreamDivinationInputActivity;
import com.zenrafen.dream.DreamDivinationResultActivity;
import com.zenrafen.util.CopyDataService;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Proxy;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContactsHistoryShareTest {

	/** The phone's address book: rows of id, name, number. */
	public static class PhoneBook extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider instance itself. A test that wants other
		 * rows assigns them before its import, as setUp and
		 * pickedLatinNameSuggestionLeavesTheNumber do.
		 */
		static String[][] rows = {};

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// A path starting /contacts is the people list, where every row is marked as having a
			// number. Any other path is a number lookup. It returns only the row whose id the
			// selection names, and the selection must read exactly contact_id=<id>, with no spaces
			// or placeholders.
			boolean people = uri.getPath().startsWith("/contacts");
			MatrixCursor cursor = new MatrixCursor(people
					? new String[] { "_id", "display_name", "has_phone_number" } : new String[] { "data1" });
			for (String[] row : rows)
				if (people)
					cursor.addRow(new Object[] { row[0], row[1], 1 });
				else if (selection.equals("contact_id=" + row[0]))
					cursor.addRow(new Object[] { row[2] });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private Context app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Done before the reset, so the DatabaseManager used below does not carry state from an
		// earlier test.
		Singletons.clear(DatabaseManager.class, Class.forName("com.zenrafen.util.IconGridAdapter"));
		DatabaseManager.getInstance(app).resetDatabase();
		net.youmi.android.appoffers.a_2.setBalance(0);
		// Row 3's three-digit number is what the import must leave out. Rows 2 and 4 share a name,
		// so the import test checks that both numbers survive as separate entries.
		PhoneBook.rows = new String[][] { { "1", "张三", "13800000001" }, { "2", "李四", "13800000002" },
				{ "3", "王五", "110" }, { "4", "李四", "13800000004" } };
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
	}

	/** The first start imports the contacts that have a mobile number; the service then stops. Names sort by pinyin, each with its own numbers. */
	@Test
	public void firstStartImportsContacts() {
		// Setting up the main screen only requests the import service; the test reads that request
		// and runs the service itself through runImport.
		Robolectric.buildActivity(MainActivity.class).setup();
		Intent start = shadowOf((android.app.Application) app).getNextStartedService();
		assertEquals(CopyDataService.class.getName(), start.getComponent().getClassName());
		runImport(start);
		ContactResult result = DatabaseManager.getInstance(app).loadContacts();
		// Names are ordered by pinyin: rows 2 and 4 come before row 1, and row 3 is missing.
		assertEquals(Arrays.asList("李四", "李四", "张三"), result.info.names);
		// phones lines up with names by index, so the shared name keeps both of its numbers, in
		// row order.
		assertEquals(Arrays.asList("13800000002", "13800000004", "13800000001"), result.info.phones);
	}

	/** Menu, share picker, SMS: a contact is picked, the text is sent to it, and the sent SMS earns 10 points. */
	@Test
	public void shareBySmsToPickedContact() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		runImport(new Intent(app, CopyDataService.class));
		// Menu item 1 opens the share dialog. Its negative button leads on to the list of share
		// sites, which becomes the latest dialog.
		shadowOf(main).clickMenuItem(1);
		click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
		ListView sites = (ListView) shadowOf((AlertDialog) latestDialog()).getView();
		// Four sites, with SMS last, at position 3.
		assertEquals(4, sites.getCount());
		View sms = sites.getAdapter().getView(3, null, sites);
		assertEquals("短信", ((TextView) sms.findViewById(R.id.share_item_label)).getText().toString());
		sites.performItemClick(sms, 3, 3);

		// Choosing SMS starts the Contact picker for a result. The test builds that picker from
		// the same intent and later hands its result back to main.
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		Contact contact = openContacts(pick);
		ListView list = (ListView) contact.findViewById(R.id.list);
		// Three contacts are listed, because row 3 was not imported.
		assertEquals(String.format(app.getString(R.string.contacts_format), 3), text(contact, R.id.count));
		// Position 0 is row 2, the first in pinyin order.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(contact).getResultIntent());

		AlertDialog confirm = latestDialog();
		// The confirmation names the number, followed by the name in parentheses.
		assertTrue(shadowOf(confirm).getMessage().toString().contains("13800000002(李四)"));
		// Registered before the confirm click, because sending asks the isms service which SIM
		// sends and how to split the text.
		smsService();
		click(confirm, DialogInterface.BUTTON_POSITIVE);
		ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("13800000002", sent.getDestinationAddress());
		assertEquals(app.getString(R.string.blessingMsg), sent.getText());
		// Sending the saved sent-intent with RESULT_OK plays the radio's report that the SMS went
		// out. The app's receiver then adds 10 points, and idle lets it run.
		app.sendOrderedBroadcast(shadowOf(sent.getSentIntent()).getSavedIntent(), null, null, null,
				Activity.RESULT_OK, null, null);
		shadowOf(Looper.getMainLooper()).idle();
		// The report added 10 points, making 40.
		assertEquals(40, DivinationHelper.getPoints(app));
	}

	/** The telephone input suggests "number+name"; its add button opens the picker, whose letter follows the scroll; the tapped number fills the field. */
	@Test
	public void telephoneInputSuggestsAndPicksContacts() {
		runImport(new Intent(app, CopyDataService.class));
		SimpleInputActivity input = PhoneCarTest.open(DivinationType.TELEPHONE_DIVINATION);
		// Each suggestion is the number followed by the name. Index 2 is row 1, after the two rows
		// that share a name.
		assertEquals("13800000001张三", input.inputField.getAdapter().getItem(2));
		input.findViewById(R.id.add_btn).performClick();
		Intent pick = shadowOf(input).getNextStartedActivityForResult().intent;
		Contact contact = openContacts(pick);
		ListView list = (ListView) contact.findViewById(R.id.list);
		// A touch scroll makes the letter overlay appear. onScroll with first visible item 2 of 3
		// shows the initial of that item's name, which is row 1, hence Z.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		shadowOf(list).getOnScrollListener().onScroll(list, 2, 1, 3);
		// The overlay is a TextView added straight to the window manager, so it is found among the
		// window's views, not in the layout.
		View letter = ((ShadowWindowManagerImpl) Shadow.extract(contact.getWindowManager())).getViews().stream()
				.filter(view -> view instanceof TextView).findFirst().get();
		assertEquals("Z", ((TextView) letter).getText().toString());
		assertEquals(View.VISIBLE, letter.getVisibility());
		// The picked entry comes back to the input through receiveResult, and only its number ends
		// up in the field.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		shadowOf(input).receiveResult(pick, Activity.RESULT_OK, shadowOf(contact).getResultIntent());
		assertEquals("13800000001", input.inputField.getText().toString());
	}

	/** A picked suggestion whose name has no Chinese character leaves just the number too. */
	@Test
	public void pickedLatinNameSuggestionLeavesTheNumber() {
		// A single Latin-named row replaces setUp's four, so suggestion 0 is this contact.
		PhoneBook.rows = new String[][] { { "5", "Tom", "15011112222" } };
		runImport(new Intent(app, CopyDataService.class));
		SimpleInputActivity input = PhoneCarTest.open(DivinationType.TELEPHONE_DIVINATION);
		// as the suggestion list does: the item's text in the field, then the listener
		input.inputField.setText((CharSequence) input.inputField.getAdapter().getItem(0));
		input.inputField.getOnItemClickListener().onItemClick(null, null, 0, 0);
		// The whole suggestion was in the field; the listener leaves only the 11-digit number.
		assertEquals("15011112222", input.inputField.getText().toString());
	}

	/** With no imported contact the picker shows a count of 0 and the empty note. */
	@Test
	public void emptyContactsList() {
		// runImport is not called, so the contacts table is still empty after setUp's reset.
		Intent pick = new Intent(app, Contact.class).putExtra("mDivinationType", "SHARE_MSG");
		Contact contact = openContacts(pick);
		assertEquals(String.format(app.getString(R.string.contacts_format), 0), text(contact, R.id.count));
		assertEquals(View.VISIBLE, contact.findViewById(R.id.emptyView).getVisibility());
		// Loading is hidden and the empty note is shown, so the load finished with no rows.
		assertEquals(View.GONE, contact.findViewById(R.id.loadingView).getVisibility());
	}

	/** Car history: a tap fills the plate parts and the serial; the delete icon removes an entry; go saves the plate. */
	@Test
	public void carHistoryFillsPlateAndDeletes() {
		// The history is one string of plates, each ending in '|'; here there are two.
		app.getSharedPreferences("history", Context.MODE_PRIVATE).edit().putString("carHs", "京A12345|沪B54321|").commit();
		Intent intent = new Intent(app, SimpleInputActivity.class).setAction("SIMPLE_INPUT_DIVINATION_ACTION")
				.putExtra("DIVINATION_TYPE", DivinationType.CAR_DIVINATION);
		SimpleInputActivity input = Robolectric.buildActivity(SimpleInputActivity.class, intent).setup().get();
		GridView grid = (GridView) input.findViewById(R.id.phone_code_history_textview_grid);
		assertEquals(2, grid.getAdapter().getCount());
		// Tapping entry 1's text splits its plate into the province character, the letter and the
		// five-digit serial.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.phone_code_history_item_text_view_name).performClick();
		assertEquals("沪", text(input, R.id.plate_left));
		assertEquals("B", text(input, R.id.plate_right));
		assertEquals("54321", text(input, R.id.code_input_field));
		// The icon of entry 0 deletes that entry; the remaining entry keeps its trailing '|'.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.phone_code_history_item_text_view_icon).performClick();
		assertEquals("沪B54321|", app.getSharedPreferences("history", Context.MODE_PRIVATE).getString("carHs", ""));
		input.findViewById(R.id.go_btn).performClick();
		// go stores the plate now in the fields even though the history already has it, so the
		// same plate appears twice.
		assertEquals("沪B54321|沪B54321|", app.getSharedPreferences("history", Context.MODE_PRIVATE).getString("carHs", ""));
	}

	/** A result's share bar: a bad number is refused, a +86 one is texted to its 11 digits; a site share earns 5 points. */
	@Test
	public void shareBarNumbersAndSites() throws Exception {
		Intent intent = new Intent(app, DreamDivinationInputActivity.class).setAction("DREAM_DIVINATION_ACTION")
				.putExtra("DIVINATION_TYPE", DivinationType.DREAM_DIVINATION);
		DreamDivinationInputActivity input = Robolectric.buildActivity(DreamDivinationInputActivity.class, intent).setup().get();
		((TextView) input.findViewById(R.id.record_keyword)).setText("蛇");
		// Searching an exact keyword starts the detail screen, which is built here from the intent
		// it started.
		input.findViewById(R.id.record_search).performClick();
		DreamDivinationResultActivity detail = Robolectric.buildActivity(DreamDivinationResultActivity.class,
				shadowOf(input).getNextStartedActivity()).setup().get();
		// The frame shows once the detail has loaded. Only then is the balance read, so the later
		// change comes from the share bar alone.
		waitFor(() -> detail.findViewById(R.id.dd_frame_bottom).getVisibility() == View.VISIBLE);
		int points = DivinationHelper.getPoints(app);

		((TextView) detail.findViewById(R.id.phone)).setText("12345");
		// A five-digit number is refused with a toast, and nothing is sent.
		detail.findViewById(R.id.input_menu_icon).performClick();
		assertEquals(app.getString(R.string.toast_phonenumber_error), ShadowToast.getTextOfLatestToast());
		((TextView) detail.findViewById(R.id.phone)).setText("+8613800000001");
		// The +86 prefix is dropped, leaving the 11 digits as the address once the confirm dialog
		// is accepted.
		detail.findViewById(R.id.input_menu_icon).performClick();
		smsService();
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("13800000001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());

		// The sms button swaps the number row for the row of share sites.
		detail.findViewById(R.id.sms).performClick();
		assertEquals(View.GONE, detail.findViewById(R.id.input).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.share).getVisibility());
		detail.findViewById(R.id.sina_weibo).performClick();
		assertEquals(points + 5, DivinationHelper.getPoints(app));
	}

	/** The phone's SMS service, which the framework asks which SIM sends and how to split a text. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void smsService() throws Exception {
		Class sms = Class.forName("com.android.internal.telephony.ISms");
		// The proxy answers asBinder with a new Binder, boolean methods with false, int methods
		// with 1 and every other method with null.
		Object service = Proxy.newProxyInstance(sms.getClassLoader(), new Class[] { sms }, (proxy, method, args) ->
				method.getName().equals("asBinder") ? new Binder() : method.getReturnType() == boolean.class
						? (Object) false : method.getReturnType() == int.class ? (Object) 1 : null);
		// Registered under isms, the name the framework looks the service up by.
		ShadowServiceManager.addBinderService("isms", sms, (IInterface) service);
	}

	private void runImport(Intent start) {
		// startCommand reaches onStart through Service's default onStartCommand. onStart returns
		// at once while the import runs on its own thread.
		Robolectric.buildService(CopyDataService.class, start).create().startCommand(0, 1);
		Intent[] stopped = new Intent[1];
		// Polls until the service asks to stop. The one-element array lets the lambda hand the
		// stopped intent out.
		waitFor(() -> (stopped[0] = shadowOf((android.app.Application) app).getNextStoppedService()) != null);
		assertEquals(CopyDataService.class.getName(), stopped[0].getComponent().getClassName());
	}

	private static Contact openContacts(Intent intent) {
		Contact contact = Robolectric.buildActivity(Contact.class, intent).setup().get();
		// loadingView going GONE marks the end of the picker's load, and tests read the list only
		// after that.
		waitFor(() -> contact.findViewById(R.id.loadingView).getVisibility() == View.GONE);
		return contact;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs what the button posted to the main looper, such as the next dialog or the send.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog latestDialog() {
		// The dialogs driven here are AlertDialogs; another dialog type would fail this cast.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}
}
