/*
 * Checks the phone-number and number-plate readings end to end, and provides the open, go, text
 * and waitFor helpers that NameTest and SimpleScreensTest use as well. open builds the input
 * screen from an action and a DIVINATION_TYPE extra; the test fills it; go taps go and builds
 * SimpleResultActivity from the intent that was started for a result. waitFor alternates real
 * sleeps with idling the main looper, so work the screens hand to other threads has time to post
 * its results back. Every test starts from a freshly reset database, and the point balance it
 * checks starts at the default of 30.
 */
package com.zenrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zenrafen.util.DatabaseManager;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneCarTest {

	/**
	 * Starts the server the phone and plate lookups read from, once for the whole class.
	 */
	@BeforeClass
	public static void startServers() throws Exception {
		standin.StandInServer.start(0);
	}

	@Before
	public void copyDatabase() throws Exception {
		// Clears the singleton first so getInstance binds the manager to this test's application.
		Singletons.clear(DatabaseManager.class);
		DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).resetDatabase();
	}

	@Test
	public void telephoneShowsItsReadingAndLocationAndSpendsOnePoint() {
		// open waits here until the contact suggestions are loaded.
		SimpleInputActivity input = open(DivinationType.TELEPHONE_DIVINATION);
		input.inputField.setText("13812345678");
		SimpleResultActivity result = go(input);
		// The detail view turns visible only once the location lookup has come back.
		waitFor(() -> result.findViewById(R.id.detail).getVisibility() == View.VISIBLE);
		// digit sum 48
		assertEquals("13812345678", text(result, R.id.question_content));
		// The digits 1+3+8+1+2+3+4+5+6+7+8 add up to that 48.
		assertEquals("95分", text(result, R.id.score));
		assertEquals("古松立鹤，大吉", text(result, R.id.summary));
		assertEquals("智谋兼备，德量荣达，威望成师。", text(result, R.id.infoload));
		assertEquals("广东 深圳 移动", text(result, R.id.detail));
		// Read directly from the "point" preference with 30 as the default: one phone reading took
		// one point.
		assertEquals(29, result.getSharedPreferences("point", Context.MODE_PRIVATE).getInt("point", 30));

		result.findViewById(R.id.btn_back).performClick();
		// The back button only finishes the result screen.
		assertTrue(result.isFinishing());
	}

	@Test
	public void plateShowsItsReadingAndCityAndRetryClosesTheInput() {
		SimpleInputActivity input = open(DivinationType.CAR_DIVINATION);
		// pick asserts that the anchor then shows the chosen item.
		pick(input, R.id.plate_left, "粤");
		pick(input, R.id.plate_right, "B");
		input.inputField.setText("12345");
		SimpleResultActivity result = go(input);
		// 1+2+3+4+5, 粤 26, B 2: 43
		assertEquals("粤B12345", text(result, R.id.question_content));
		// No wait is needed here because go has already waited for the score.
		assertEquals("50分", text(result, R.id.score));
		assertEquals("散财之数，凶", text(result, R.id.summary));
		assertEquals("车牌归属地：广东省深圳市", text(result, R.id.detail));

		// Retry finishes the result screen with result code 1.
		result.findViewById(R.id.btn_retry).performClick();
		assertEquals(1, shadowOf(result).getResultCode());
		// Handing code 1 back to the input screen makes it close as well, so the user returns to
		// where the input was opened.
		shadowOf(input).receiveResult(result.getIntent(), 1, null);
		assertTrue(input.isFinishing());
	}

	@Test
	public void phoneFieldTakesNoLettersAndAShortNumberIsRefused() {
		SimpleInputActivity input = open(DivinationType.TELEPHONE_DIVINATION);
		// Each key goes straight to onKeyDown; the field accepts 1 and 2 and drops A.
		for (int key : new int[] { KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_2 })
			input.inputField.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
		assertEquals("12", input.inputField.getText().toString());
		input.findViewById(R.id.go_btn).performClick();
		// Two digits are too few for a number, so the screen refuses them with this toast.
		assertEquals("请输入正确的内容", ShadowToast.getTextOfLatestToast());
		// Nothing was started.
		assertNull(shadowOf(input).getNextStartedActivity());
	}

	/**
	 * Package-private so that the other test classes can open screens the same way.
	 */
	static SimpleInputActivity open(DivinationType type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleInputActivity.class)
				.setAction("SIMPLE_INPUT_DIVINATION_ACTION").putExtra("DIVINATION_TYPE", type);
		SimpleInputActivity input = Robolectric.buildActivity(SimpleInputActivity.class, intent).setup().get();
		// the contact suggestions load on their own thread first
		waitFor(() -> type != DivinationType.TELEPHONE_DIVINATION || input.inputField.getAdapter() != null);
		return input;
	}

	/** Clicks "go" and opens the result screen with the intent it started; waits for the score. */
	static SimpleResultActivity go(SimpleInputActivity input) {
		input.findViewById(R.id.go_btn).performClick();
		// The result screen is started for a result, so it is taken from that queue rather than
		// from getNextStartedActivity.
		Intent intent = shadowOf(input).getNextStartedActivityForResult().intent;
		SimpleResultActivity result = Robolectric.buildActivity(SimpleResultActivity.class, intent).setup().get();
		// The test waits for a non-empty score, which shows the reading has arrived.
		waitFor(() -> text(result, R.id.score).length() > 0);
		return result;
	}

	/**
	 * anchor is both the view that opens the picker and the view that displays the choice
	 * afterwards.
	 */
	private static void pick(SimpleInputActivity input, int anchor, String item) {
		input.findViewById(anchor).performClick();
		// The input screen keeps a single gridView that each anchor refills with its own choices.
		GridView grid = input.gridView;
		// Clicks every position whose item equals the text; if none matches, the assertion below
		// fails.
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (item.equals(grid.getAdapter().getItem(i)))
				grid.performItemClick(null, i, i);
		assertEquals(item, text(input, anchor));
	}

	/**
	 * Fails with a ClassCastException if the id does not belong to a TextView.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Runs the main looper until done holds, asking it once a turn; ten seconds at most. */
	static void waitFor(BooleanSupplier done) {
		// The condition is checked before any sleep, so a condition that already holds costs no
		// looper turn.
		boolean met = done.getAsBoolean();
		// 400 turns of 25 ms each give the ten seconds.
		for (int i = 0; i < 400 && !met; i++) {
			try {
				// A real sleep, so threads outside the main looper can go on with their work.
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			// Runs whatever those threads posted to the main thread, such as the view updates the
			// condition looks for.
			shadowOf(Looper.getMainLooper()).idle();
			met = done.getAsBoolean();
		}
		// If the time ran out, the test fails here instead of carrying on with stale views.
		assertTrue(met);
	}
}
