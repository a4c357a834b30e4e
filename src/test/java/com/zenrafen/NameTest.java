/*
 * Drives the name-reading and name-giving screens under Robolectric, checking what they show and
 * how many points they take. Each test builds the input screen from an intent, fills and submits
 * it, then builds the result screen from the exact intent the input screen started, so extras pass
 * through unchanged. The result screens load their readings from the HTTP server that
 * StandInServer starts, and PhoneCarTest.waitFor lets those replies land on the main looper. The
 * database is reset and three singletons are cleared before every test, and the point checks read
 * the totals as 30 less what the screens spent.
 */
package com.zenrafen;

import static com.zenrafen.PhoneCarTest.text;
import static com.zenrafen.PhoneCarTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.zenrafen.givingname.GivingNameDivinationResultActivity;
import com.zenrafen.givingname.GivingNameProvider;
import com.zenrafen.name.NameInput;
import com.zenrafen.name.NameDivinationResultActivity;
import com.zenrafen.name.NameProvider;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/** The name and giving-name jobs, from the input screen to the result through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NameTest {

	/**
	 * Runs once for the class, so every test reads from the same server.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		standin.StandInServer.start(0);
	}

	@Before
	public void reset() throws Exception {
		// This has to come before getInstance below; otherwise the reset would run on a manager
		// still bound to an earlier test's application.
		Singletons.clear(NameProvider.class, GivingNameProvider.class, DatabaseManager.class);
		DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).resetDatabase();
	}

	/** Opens the input screen as the wheel's label does. */
	private static SimpleInputActivity input(DivinationType type) {
		// The screen reads its mode from the action and from the DIVINATION_TYPE extra, so both
		// have to be set.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleInputActivity.class);
		intent.setAction("SIMPLE_INPUT_DIVINATION_ACTION");
		intent.putExtra("DIVINATION_TYPE", type);
		// setup() takes the activity through create, start and resume, so its views are laid out
		// and clickable on return.
		return Robolectric.buildActivity(SimpleInputActivity.class, intent).setup().get();
	}

	/** Opens the input screen, fills it, taps "go" and starts the result. */
	private static <T extends Activity> T submit(DivinationType type, Class<T> result, int field, String text,
			int radio) {
		// field and radio are view ids, so one helper serves both the name screen and the
		// giving-name screen.
		SimpleInputActivity input = input(type);
		((EditText) input.findViewById(field)).setText(text);
		// The radio choice is made before tapping go, so the started intent already carries it.
		input.findViewById(radio).performClick();
		input.findViewById(R.id.go_btn).performClick();
		// This pops the intent the input screen started, and the assertion below fails if go
		// opened a different screen.
		Intent started = shadowOf(input).getNextStartedActivity();
		assertEquals(result.getName(), started.getComponent().getClassName());
		// Building the result from the started intent keeps whatever extras the input screen
		// packed into it.
		return Robolectric.buildActivity(result, started).setup().get();
	}

	/**
	 * Reads a full name with the single_surname radio chosen.
	 */
	private static NameDivinationResultActivity readName(String name) {
		return submit(DivinationType.NAME_DIVINATION, NameDivinationResultActivity.class, R.id.simple_input_field,
				name, R.id.single_surname);
	}

	/**
	 * The contact saved here is what the result screen later finds by name to fill the SMS number.
	 */
	@Test
	public void nameReadingFillsSavedPhoneAndSpendsTwoPoints() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Writes the contact straight into the freshly reset database before any screen opens.
		DatabaseManager.getInstance(app).getWritableDatabase()
				.execSQL("INSERT INTO contacts(name, phone) VALUES(?, ?)", new Object[] { "王小明", "13800138000" });
		NameDivinationResultActivity a = readName("王小明");
		// The reading comes back from the server on another thread, so the assertions can only run
		// once the result view is visible.
		waitFor(() -> a.findViewById(R.id.divination_result).getVisibility() == View.VISIBLE);

		assertEquals("王小明", text(a, R.id.title_text));
		assertEquals("wáng xiǎo míng", text(a, R.id.pinyin));
		// The score must be digits followed by the result_score suffix, for example "88" plus that
		// string.
		assertTrue(text(a, R.id.score).matches("\\d+" + a.getString(R.string.result_score)));
		assertTrue(text(a, R.id.wuge).startsWith("天格"));
		assertTrue(text(a, R.id.sancai).startsWith("三才"));
		ExpandableListView list = a.findViewById(R.id.detail_list);
		// Five detail groups, and the fifth one (index 4) already expanded.
		assertEquals(5, list.getExpandableListAdapter().getGroupCount());
		assertTrue(list.isGroupExpanded(4));
		assertEquals("13800138000", text(a, R.id.sms_number));
		// 30 less the 2 that one name reading costs.
		assertEquals(28, DivinationHelper.getPoints(app));
	}

	/**
	 * Covers the pickers' ranges, the list of suggested names and the reading a suggestion opens.
	 */
	@Test
	public void givenNameOpensItsReading() throws Exception {
		// The birth years run up to this year, the hours from 0.
		SimpleInputActivity dates = input(DivinationType.GIVING_NAME_DIVINATION);
		// Tapping the year field fills the activity's shared gridView with the year choices; its
		// last entry must be the current year.
		dates.findViewById(R.id.year_input).performClick();
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年",
				dates.gridView.getAdapter().getItem(dates.gridView.getCount() - 1));
		// The same gridView is refilled with hours, so it is read again after this click.
		dates.findViewById(R.id.hour_input).performClick();
		assertEquals("0时", dates.gridView.getAdapter().getItem(0));
		// Picks a two-character surname and the male option, then opens the list of suggested
		// names.
		GivingNameDivinationResultActivity a = submit(DivinationType.GIVING_NAME_DIVINATION,
				GivingNameDivinationResultActivity.class, R.id.surname_input, "欧阳", R.id.male);
		ListView list = a.findViewById(R.id.result_list);
		// The adapter is set only when the server's list arrives.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(8, list.getAdapter().getCount());

		// Tapping the first suggestion starts a name reading for it.
		shadowOf(list).performItemClick(0);
		Intent started = shadowOf(a).getNextStartedActivity();
		// the name splits after the two-character surname the user gave
		assertEquals("欧阳", ((NameInput) started.getSerializableExtra("USER_INPUT")).surname);
		// Builds the reading screen from the intent the list item started, just as the input
		// screen's intent was used above.
		NameDivinationResultActivity reading = Robolectric
				.buildActivity(NameDivinationResultActivity.class, started).setup().get();
		waitFor(() -> reading.findViewById(R.id.divination_result).getVisibility() == View.VISIBLE);
		String name = text(reading, R.id.title_text);
		// A suggested full name has to be longer than the surname and start with it.
		assertTrue(name.length() > 2 && name.startsWith("欧阳"));
		// 30 less 4: the suggestion list and the reading opened from it took 4 points between
		// them.
		assertEquals(26, DivinationHelper.getPoints(a));
	}

	/** A reply without a reading is shown as a failed request, for names, giving names and brands. */
	@Test
	public void replyWithoutAReadingIsShownAsFailed() throws Exception {
		// Returns an HttpServer, and the handlers added to it below answer the three pages with an
		// appdata element that holds no reading.
		HttpServer server = standin.StandInServer.start(0);
		String[] pages = { "/android/xingming.php", "/android/qiming.php", "/android/gongsi.php" };
		for (String page : pages) {
			// Each page gets the same handler: status 200, then a body of exactly body.length
			// bytes, then close.
			server.createContext(page, exchange -> {
				byte[] body = "<appdata time=\"1\"></appdata>".getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
		}
		try {
			NameDivinationResultActivity name = readName("王小明");
			// The name screen turns the empty reply into the network_exception toast.
			waitFor(() -> name.getString(R.string.network_exception).equals(ShadowToast.getTextOfLatestToast()));
			// Clears the last toast so the next wait cannot pass on the toast the name screen
			// already showed.
			ShadowToast.reset();
			submit(DivinationType.GIVING_NAME_DIVINATION, GivingNameDivinationResultActivity.class, R.id.surname_input,
					"王", R.id.male);
			waitFor(() -> name.getString(R.string.network_exception).equals(ShadowToast.getTextOfLatestToast()));
			// The brand screen is opened with PhoneCarTest's helper.
			SimpleInputActivity brand = PhoneCarTest.open(DivinationType.BRAND_DIVINATION);
			brand.inputField.setText("明华");
			brand.findViewById(R.id.go_btn).performClick();
			// The brand input starts its result for a result, so the intent is taken from the
			// for-result queue.
			Robolectric.buildActivity(SimpleResultActivity.class,
					shadowOf(brand).getNextStartedActivityForResult().intent).setup();
			// The brand screen shows request_failed rather than network_exception.
			waitFor(() -> name.getString(R.string.request_failed).equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// Removing the contexts in finally brings the usual replies back even when an
			// assertion above fails.
			for (String page : pages) {
				server.removeContext(page);
			}
		}
	}

	@Test
	public void unknownNameClosesAndNoNetworkToasts() throws Exception {
		// A name the app has no reading for.
		NameDivinationResultActivity unknown = readName("王囧");
		// The screen finishes on its own once the lookup fails.
		waitFor(unknown::isFinishing);
		assertEquals(unknown.getString(R.string.name_not_found), ShadowToast.getTextOfLatestToast());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the reading is never fetched.
		shadowOf(cm).setActiveNetworkInfo(null);
		NameDivinationResultActivity offline = readName("王小明");
		waitFor(() -> offline.getString(R.string.network_exception).equals(ShadowToast.getTextOfLatestToast()));
		// The loading view stays up and the points stay at the full 30, so nothing is charged.
		assertEquals(View.VISIBLE, offline.findViewById(R.id.loading_progress).getVisibility());
		assertEquals(30, DivinationHelper.getPoints(offline));
	}
}
