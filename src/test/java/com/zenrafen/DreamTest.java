/*
 * Robolectric tests of dream divination: the path from MainActivity through keyword, category and
 * letter searches to a detail, and the points check. setUp clears the DatabaseManager singleton
 * and resets the database, so each test reads the same dream rows and starting balance. search
 * types a keyword, clicks search and returns the intent that was started. open builds the result
 * screen from such an intent and waits for it to finish loading. openInput waits until the keyword
 * field has its adapter.
 */
package com.zenrafen;

import static com.zenrafen.PhoneCarTest.text;
import static com.zenrafen.PhoneCarTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrafen.dream.DreamDivinationInputActivity;
import com.zenrafen.dream.DreamDivinationResultActivity;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class DreamTest {

	private Context app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		Singletons.clear(DatabaseManager.class);
		DatabaseManager.getInstance(app).resetDatabase();
	}

	/** The dream label opens the input; a keyword lists titles; a title opens its detail (1 point); close unwinds. */
	@Test
	public void keywordListThenDetail() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.dream_btn).performClick();
		Intent start = shadowOf(main).getNextStartedActivity();
		assertEquals("DREAM_DIVINATION_ACTION", start.getAction());
		DreamDivinationInputActivity input = openInput(start);
		// This keyword matches two titles, so a list screen opens rather than a detail.
		Intent search = search(input, "老");
		DreamDivinationResultActivity list = open(search);
		ListView titles = (ListView) list.findViewById(R.id.list_titles);
		assertEquals(2, titles.getCount());
		assertEquals("老师", titles.getItemAtPosition(0));
		assertEquals("老虎", titles.getItemAtPosition(1));
		// The id list stays hidden for a keyword search.
		assertEquals(View.GONE, list.findViewById(R.id.list_ids).getVisibility());

		// Position 1 opens the second title's detail as a new result screen.
		titles.performItemClick(titles.getAdapter().getView(1, null, titles), 1, 1);
		DreamDivinationResultActivity detail = open(shadowOf(list).getNextStartedActivity());
		assertEquals("老虎", text(detail, R.id.result_detail_title));
		assertTrue(text(detail, R.id.page_content).startsWith("梦见老虎"));
		// The balance is read after open has waited for the detail, so the charge has already been
		// made.
		assertEquals(29, DivinationHelper.getPoints(app));

		detail.findViewById(R.id.dd_header_close).performClick();
		// Close sets result code 1. Robolectric does not deliver it, so the test passes it back by
		// hand to the list and then to the input, and each of them finishes on it.
		assertEquals(1, shadowOf(detail).getResultCode());
		shadowOf(list).receiveResult(detail.getIntent(), 1, null);
		shadowOf(input).receiveResult(search, 1, null);
		assertTrue(list.isFinishing() && input.isFinishing());
	}

	/** An exact keyword goes straight to its detail; a keyword that matches nothing shows the toast. */
	@Test
	public void keywordExactAndNoMatch() {
		DreamDivinationInputActivity input = openInput();
		// An exact keyword opens a detail directly, with no list screen in between.
		DreamDivinationResultActivity detail = open(search(input, "蛇"));
		assertTrue(text(detail, R.id.page_content).startsWith("梦见蛇"));

		// This keyword has no row, yet the result screen is still started and reports the miss
		// with a toast.
		open(search(input, "龙"));
		assertEquals(app.getString(R.string.no_result), ShadowToast.getTextOfLatestToast());
	}

	/** A category cell and a letter of the strip each list their dreams. */
	@Test
	public void categoryAndLetter() {
		DreamDivinationInputActivity input = openInput();
		((GridView) input.findViewById(R.id.grid_categories)).performItemClick(null, 1, 1);
		// The category at position 1 is clicked; a null view is enough for performItemClick to
		// reach the listener.
		DreamDivinationResultActivity list = open(shadowOf(input).getNextStartedActivity());
		ListView titles = (ListView) list.findViewById(R.id.list_titles);
		assertEquals(2, titles.getCount());
		assertEquals("老虎", titles.getItemAtPosition(0));
		assertEquals("蛇", titles.getItemAtPosition(1));

		// The letter strip is a row of TextViews, and the one reading X is clicked.
		ViewGroup letters = (ViewGroup) input.findViewById(R.id.linearLayout);
		for (int i = 0; i < letters.getChildCount(); i++)
			if (((TextView) letters.getChildAt(i)).getText().toString().equals("X"))
				letters.getChildAt(i).performClick();
		list = open(shadowOf(input).getNextStartedActivity());
		titles = (ListView) list.findViewById(R.id.list_titles);
		assertEquals(2, titles.getCount());
		assertEquals("鞋", titles.getItemAtPosition(0));
		assertEquals("下雨", titles.getItemAtPosition(1));
	}

	/** With too few points the detail is not shown: the input screen comes back with a toast. */
	@Test
	public void tooFewPoints() {
		// A balance of 0 before the search makes the detail refuse to show.
		app.getSharedPreferences("point", Context.MODE_PRIVATE).edit().putInt("point", 0).commit();
		DreamDivinationResultActivity detail = open(search(openInput(), "蛇"));
		// Instead of showing its content, the detail starts the input screen again.
		Intent back = shadowOf(detail).getNextStartedActivity();
		assertEquals(DreamDivinationInputActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(app.getString(R.string.info_beans_unspent), ShadowToast.getTextOfLatestToast());
	}

	private DreamDivinationInputActivity openInput() {
		return openInput(new Intent(app, DreamDivinationInputActivity.class));
	}

	private static DreamDivinationInputActivity openInput(Intent intent) {
		DreamDivinationInputActivity input = Robolectric.buildActivity(
				DreamDivinationInputActivity.class, intent).setup().get();
		AutoCompleteTextView field = (AutoCompleteTextView) input.findViewById(R.id.record_keyword);
		// The field's adapter is set once its suggestions have loaded, and the tests wait for it
		// before typing.
		waitFor(() -> field.getAdapter() != null);
		return input;
	}

	private static Intent search(DreamDivinationInputActivity input, String keyword) {
		((TextView) input.findViewById(R.id.record_keyword)).setText(keyword);
		input.findViewById(R.id.record_search).performClick();
		return shadowOf(input).getNextStartedActivity();
	}

	/** Starts the result screen with the intent its sender built and waits for its loader. */
	private static DreamDivinationResultActivity open(Intent intent) {
		// Checking the target first makes a wrong redirect fail here rather than inside setup.
		assertEquals(DreamDivinationResultActivity.class.getName(), intent.getComponent().getClassName());
		DreamDivinationResultActivity activity = Robolectric.buildActivity(
				DreamDivinationResultActivity.class, intent).setup().get();
		// ResultHandler shows the container on every path, the redirect included.
		waitFor(() -> activity.findViewById(R.id.dd_frame_bottom).getVisibility() == View.VISIBLE);
		return activity;
	}
}
