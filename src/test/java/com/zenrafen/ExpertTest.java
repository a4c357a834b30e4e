/*
 * Drives the expert naming flow through Robolectric activities. fill picks every form field and
 * taps Next, and confirm follows the intent that Next started into ExpertConfirmActivity. The
 * tests then check the validation toasts, the row saved in the myname table, and the unpaid pay
 * answer with its reopened saved form. The last test checks the paid answer, whose result screen
 * fetches an order number in the background. The server is started once for the class and the
 * database is reset before each test, so every test begins from the same stored data.
 */
package com.zenrafen;

import static com.zenrafen.PhoneCarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.zenrafen.common.AppState;
import com.zenrafen.expert.ExpertActivity;
import com.zenrafen.expert.ExpertConfirmActivity;
import com.zenrafen.expert.ExpertFormActivity;
import com.zenrafen.expert.ExpertResultActivity;
import com.zenrafen.util.DatabaseManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The expert naming order: form, confirm with the saved form and payment, result from the order server. */
@RunWith(RobolectricTestRunner.class)
public class ExpertTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// Started once, before any test, because the result screen in the paid-order test asks it
		// for the order number.
		standin.StandInServer.start(0);
	}

	@Before
	public void reset() throws Exception {
		// Clears the DatabaseManager singleton so the getInstance call below builds a manager for
		// this test's application instead of reusing one from an earlier test.
		Singletons.clear(DatabaseManager.class);
		DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).resetDatabase();
	}

	private static <T extends Activity> T start(Class<T> c, Intent intent) {
		// setup() runs create, start, postCreate, resume and visible, so the returned activity is
		// laid out and its views take clicks.
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** Taps a form row and picks an item of the popup grid it opens. */
	private static void choose(Activity form, int row, int item) {
		form.findViewById(row).performClick();
		// The popup's content is cast to GridView, so this fails loudly if the tapped row opened
		// anything other than a grid popup.
		GridView grid = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The item index is passed as both position and id with a null view, so the form's click
		// handler has to work from the position alone.
		grid.performItemClick(null, item, item);
	}

	/** Types into the edit dialog that is open and taps OK. */
	private static void type(String value) {
		// Reads the latest dialog, so this must run right after the click that opened the edit
		// dialog.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText(value);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the OK handler posted before the next field is touched.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Picks the fields in a fixed order and fills every one; only the phone varies, so tests can
	 * feed a valid or an invalid number. Each number passed to choose is a position in that row's
	 * popup grid.
	 */
	private static ExpertFormActivity fill(String phone) {
		ExpertFormActivity form = start(ExpertFormActivity.class, new Intent());
		choose(form, R.id.expert_form_business, 0);
		choose(form, R.id.expert_form_gender, 1);
		choose(form, R.id.expert_form_year, 40);
		choose(form, R.id.expert_form_month, 4);
		choose(form, R.id.expert_form_day, 2);
		choose(form, R.id.expert_form_hour, 0);
		form.findViewById(R.id.expert_form_fatherName_layout).performClick();
		type("王大明");
		form.findViewById(R.id.expert_form_motherName_layout).performClick();
		type("李小红");
		choose(form, R.id.expert_form_firstName_layout, 0);
		// The contact list sits inside the lastName_list2 view, and each of its rows opens an edit
		// dialog. Rows are tapped by index and filled from values by the same index, so the order
		// of values must match the rows.
		ListView contact = form.findViewById(R.id.expert_form_lastName_list2).findViewById(R.id.option_list);
		String[] values = { "王大明", phone, "wang.da-ming@example.com" };
		for (int i = 0; i < values.length; i++) {
			shadowOf(contact).performItemClick(i);
			type(values[i]);
		}
		// Next checks the fields; if they pass, it saves the form and starts the confirm screen.
		form.findViewById(R.id.expert_form_next).performClick();
		// Lets the toast or the started intent appear before the caller inspects them.
		shadowOf(Looper.getMainLooper()).idle();
		return form;
	}

	private static ExpertConfirmActivity confirm() {
		// getNextStartedActivity takes the intent off the queue, so it can be read only once per
		// start.
		Intent started = shadowOf(fill("13800138000")).getNextStartedActivity();
		assertEquals(ExpertConfirmActivity.class.getName(), started.getComponent().getClassName());
		// Reusing the started intent carries the form's extras into the confirm screen.
		return start(ExpertConfirmActivity.class, started);
	}

	@Test
	public void formRefusesBadPhoneAndEmptyField() {
		// A five-digit phone fails the check, so Next shows the phone toast and starts nothing.
		ExpertFormActivity bad = fill("12345");
		assertEquals(bad.getString(R.string.expert_form_phone_error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(bad).getNextStartedActivity());
		// Each closed popup took its dimming layer away with it.
		assertNull(bad.getWindow().getDecorView().findViewById(R.id.yi_menu_background));

		ExpertFormActivity empty = start(ExpertFormActivity.class, new Intent());
		// The birth years run up to this year.
		empty.findViewById(R.id.expert_form_year).performClick();
		// The last cell of the year grid must be this year's label, so the year range follows the
		// device clock.
		GridView years = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "年",
				years.getAdapter().getItem(years.getCount() - 1));
		// Closes the year popup before tapping Next, which keeps the popup from staying over the
		// form.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
		// With no field picked, Next shows the empty-field toast instead of starting the confirm
		// screen.
		empty.findViewById(R.id.expert_form_next).performClick();
		assertEquals(empty.getString(R.string.expert_form_empty), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(empty).getNextStartedActivity());
	}

	@Test
	public void filledFormIsSavedAndPayingAnswersUnpaid() {
		ExpertConfirmActivity c = confirm();
		// The fee line is the resource template filled with 196.
		assertEquals(String.format(c.getString(R.string.expert_confirm_fee), 196), text(c, R.id.expert_confirm_fee));
		assertTrue(text(c, R.id.expert_confirm_face).contains("王大明"));
		// Reads the row that Next saved; columns 0, 3 and 10 follow the table's column order.
		Cursor row = DatabaseManager.getInstance(c).getWritableDatabase().rawQuery("SELECT * FROM myname", null);
		row.moveToFirst();
		assertEquals("宝宝起名", row.getString(0));
		assertTrue(row.getString(3).startsWith("1990年5月3日0时"));
		assertEquals("13800138000", row.getString(10));
		row.close();

		// With no pay result posted, tapping pay ends in the unpaid toast and the screen stays
		// open.
		c.findViewById(R.id.expert_confirm_pay).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(c.getString(R.string.expert_pay_unpaid), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(c).getNextStartedActivity());

		// The home screen offers the saved form, shown again on the confirm screen.
		ExpertActivity home = start(ExpertActivity.class, new Intent());
		// The right button of the home title bar opens the confirm screen for the saved form.
		home.findViewById(R.id.expert_option_title).findViewById(R.id.title_right1).performClick();
		ExpertConfirmActivity saved = start(ExpertConfirmActivity.class, shadowOf(home).getNextStartedActivity());
		assertEquals(text(c, R.id.expert_confirm_face), text(saved, R.id.expert_confirm_face));
	}

	@Test
	public void paidOrderShowsTheServersOrderNumber() throws Exception {
		ExpertConfirmActivity c = confirm();
		c.findViewById(R.id.expert_confirm_pay).performClick();
		// Sends a PAY_RESULT message with paid="true" straight to the confirm screen's handler, as
		// a payment answer would, so the paid branch runs.
		c.getResultHandler().obtainMessage(AppState.PAY_RESULT, "paid=\"true\"").sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		ExpertResultActivity r = start(ExpertResultActivity.class, shadowOf(c).getNextStartedActivity());
		// Polls up to 250 times 20 ms, about 5 s, running the looper each time because the order
		// number arrives from background work.
		for (int i = 0; i < 250 && text(r, R.id.expert_result_order).isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(String.format(r.getString(R.string.expert_result_order), "E199005038000"),
				text(r, R.id.expert_result_order));
		// The same order number is also kept under myOrder in the expert preferences.
		assertEquals("E199005038000", r.getSharedPreferences("expert", 0).getString("myOrder", null));
	}
}
