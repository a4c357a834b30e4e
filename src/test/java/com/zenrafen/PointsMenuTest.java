/*
 * Checks the main screen's menu dialogs and the point arithmetic behind every paid reading. The
 * balance DivinationHelper reports is the local "point" preference plus the balance a_2 holds, so
 * setUp sets that second part to 0 before each test and tests set it on purpose when they need it.
 * Menu items are clicked through the Robolectric shadow, and the newest dialog is read back from
 * ShadowDialog.
 */
package com.zenrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class PointsMenuTest {

	private Context app;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Forgets the database manager an earlier test left behind; this class never resets the
		// database itself.
		Singletons.clear(DatabaseManager.class);
		// With this at 0, the local preference alone decides the balance unless a test sets it
		// again.
		net.youmi.android.appoffers.a_2.setBalance(0);
		// MainActivity has to be set up before any menu item can be clicked.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The points dialog shows the local points plus the offers wall's. */
	@Test
	public void pointsDialogAddsWallBalance() {
		net.youmi.android.appoffers.a_2.setBalance(5);
		// 30 local points plus 5 from a_2 make the 35 placed into points_hint.
		assertEquals(String.format(app.getString(R.string.points_hint), 35), message(menu(1)));
	}

	/** About: rating opens the market page, or says there is no market; exit asks first. */
	@Test
	public void aboutRatingAndExitDialogs() {
		AlertDialog about = menu(2);
		assertEquals(app.getString(R.string.app_description), message(about));
		click(about, DialogInterface.BUTTON_NEGATIVE);
		// The rating button starts a view intent for the app's market page.
		assertEquals("market://details?id=com.zenrafen", shadowOf(main).getNextStartedActivity().getDataString());

		// From here Robolectric fails to start an activity no installed app can handle, which is
		// the case the no_market toast covers.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(menu(2), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(app.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());

		// The third menu item opens the dialog that asks before exiting.
		assertEquals(app.getString(R.string.exit_msg), message(menu(3)));
	}

	/** Spending takes from the offers wall while it covers the price, else from the whole balance; adding grows the local part only. */
	@Test
	public void spendAndAddPoints() {
		net.youmi.android.appoffers.a_2.setBalance(5);
		// 35 less 2 gives 33: a_2 still covers the price on its own.
		DivinationHelper.spendPoints(main, 2);
		assertEquals(33, DivinationHelper.getPoints(main));
		// 3 is left on a_2, which is less than 4, so the full 33 drops to 29 and a_2 ends at 0,
		// leaving 29 local points.
		DivinationHelper.spendPoints(main, 4);
		assertEquals(29, DivinationHelper.getPoints(main));
		assertEquals(0, net.youmi.android.appoffers.a_2.a(main));

		net.youmi.android.appoffers.a_2.setBalance(5);
		// 29 local plus 10, plus the 5 set on a_2 again, makes 44.
		DivinationHelper.addPoints(main, 10);
		assertEquals(44, DivinationHelper.getPoints(main));
	}

	/** A balance equal to the price starts the divination; one point less does not. */
	@Test
	public void divinationNeedsEnoughPoints() {
		setPoints(1);
		// One phone reading costs 1, so a balance of exactly 1 is enough.
		assertEquals(SimpleResultActivity.class.getName(), submitPhone().getComponent().getClassName());
		setPoints(0);
		// At 0 no result screen is started, so the next started intent is null.
		assertNull(submitPhone());
	}

	private Intent submitPhone() {
		Intent intent = new Intent(app, SimpleInputActivity.class).setAction("SIMPLE_INPUT_DIVINATION_ACTION")
				.putExtra("DIVINATION_TYPE", DivinationType.TELEPHONE_DIVINATION);
		SimpleInputActivity input = Robolectric.buildActivity(SimpleInputActivity.class, intent).setup().get();
		((TextView) input.findViewById(R.id.simple_input_field)).setText("13800000001");
		input.findViewById(R.id.go_btn).performClick();
		return shadowOf(input).getNextStartedActivity();
	}

	private void setPoints(int points) {
		// commit() writes synchronously, so the balance is in place before the screen reads it.
		app.getSharedPreferences("point", Context.MODE_PRIVATE).edit().putInt("point", points).commit();
	}

	private AlertDialog menu(int item) {
		// item is the menu item id: 1 for points, 2 for about, 3 for exit.
		shadowOf(main).clickMenuItem(item);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// The click's effects, such as a started intent or a toast, show only after the main
		// looper runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}
}
