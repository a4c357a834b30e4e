/*
 * Exercises a second set of input and result screens, with views such as auto, ok and the popup
 * pickers, using SimpleInputActivity and SimpleResultActivity from the simple package. open sends
 * only the DIVINATION_TYPE extra, go taps OK and builds whichever screen the input started for a
 * result, and pick works through the GridView of the newest popup window. The lookups come from
 * the same server the other test classes use, and readings that take points are checked against a
 * starting balance of 30. The suggestion list opens a name reading and the expert screen, and both
 * intents are checked.
 */
package com.zenrafen;

import static com.zenrafen.PhoneCarTest.text;
import static com.zenrafen.PhoneCarTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.zenrafen.expert.ExpertActivity;
import com.zenrafen.givingname.GivingNameProvider;
import com.zenrafen.name.NameInput;
import com.zenrafen.name.NameProvider;
import com.zenrafen.simple.GiveResultActivity;
import com.zenrafen.simple.NameResultActivity;
import com.zenrafen.simple.SimpleInputActivity;
import com.zenrafen.simple.SimpleResultActivity;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;

import java.net.URLEncoder;
import java.util.Calendar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The other version's input and result screens, each started by the intent its sender builds. */
@RunWith(RobolectricTestRunner.class)
public class SimpleScreensTest {

	@BeforeClass
	public static void startServers() throws Exception {
		// One server start serves the whole class.
		standin.StandInServer.start(0);
	}

	@Before
	public void reset() throws Exception {
		// The singletons keep the context of an earlier test's application.
		Singletons.clear(DatabaseManager.class, RemoteDivinationRepository.class, NameProvider.class,
				GivingNameProvider.class);
		// Runs after the clear, so the manager it creates belongs to this test's application.
		DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).resetDatabase();
	}

	private static SimpleInputActivity open(DivinationType type) {
		// No action is set here, only the type.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleInputActivity.class)
				.putExtra("DIVINATION_TYPE", type);
		return Robolectric.buildActivity(SimpleInputActivity.class, intent).setup().get();
	}

	/** Taps OK and starts the screen the input screen asked for. */
	private static <T extends Activity> T go(SimpleInputActivity input, Class<T> screen) {
		// The input screens here submit with the ok button.
		input.findViewById(R.id.ok).performClick();
		Intent intent = shadowOf(input).getNextStartedActivityForResult().intent;
		// Fails when OK started some other screen than the one the test expects.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the picker popup from its anchor and taps the item in its grid. */
	private static void pick(Activity input, int anchor, String item) {
		input.findViewById(anchor).performClick();
		// The picker is a popup window whose content is the GridView of choices.
		GridView grid = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Clicks every matching position; unlike PhoneCarTest's pick, this one does not check the
		// anchor afterwards.
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (item.equals(grid.getAdapter().getItem(i)))
				grid.performItemClick(null, i, i);
	}

	@Test
	public void companyIsReadByTheServerSavedAndCostsAPoint() {
		SimpleInputActivity input = open(DivinationType.COMPANY_DIVINATION);
		((EditText) input.findViewById(R.id.auto)).setText("明华");
		SimpleResultActivity result = go(input, SimpleResultActivity.class);
		// result2 fills in only when the server's reading arrives.
		waitFor(() -> text(result, R.id.result2).length() > 0);

		assertEquals("明华", text(result, R.id.result));
		assertTrue(text(result, R.id.result3).startsWith("数理22"));
		// The submitted name is stored in the "history" preferences under companyHis, followed by
		// "|".
		assertEquals("明华|", input.getSharedPreferences("history", 0).getString("companyHis", ""));
		// 30 less the 1 a company reading costs.
		assertEquals(29, DivinationHelper.getPoints(result));
	}

	@Test
	public void companyWithoutPointsLoadsNothing() {
		RuntimeEnvironment.getApplication().getSharedPreferences("point", Context.MODE_PRIVATE).edit()
				.putInt("point", 0).commit();
		SimpleInputActivity input = open(DivinationType.COMPANY_DIVINATION);
		((EditText) input.findViewById(R.id.auto)).setText("明华");
		SimpleResultActivity result = go(input, SimpleResultActivity.class);

		// The screen asks for points instead of loading anything.
		assertEquals(result.getString(R.string.ok_get_some_points), ShadowToast.getTextOfLatestToast());
		// loadResult stays visible because no reading ever replaces it.
		assertEquals(View.VISIBLE, result.findViewById(R.id.loadResult).getVisibility());
	}

	@Test
	public void telephoneShowsItsReadingAndLocation() {
		SimpleInputActivity input = open(DivinationType.TELEPHONE_DIVINATION);
		((EditText) input.findViewById(R.id.auto)).setText("13812345678");
		SimpleResultActivity result = go(input, SimpleResultActivity.class);
		// result7 is shown once the location has arrived.
		waitFor(() -> result.findViewById(R.id.result7).getVisibility() == View.VISIBLE);

		assertEquals("95分", text(result, R.id.result2));
		assertEquals("古松立鹤，大吉", text(result, R.id.result3));
		assertEquals("广东 深圳 移动", text(result, R.id.result7));
	}

	@Test
	public void plateFromThePickersShowsItsReadingAndProvince() {
		SimpleInputActivity input = open(DivinationType.CAR_DIVINATION);
		// The province picker sits behind typeNum2 and the letter picker behind ageNum2.
		pick(input, R.id.typeNum2, "粤");
		pick(input, R.id.ageNum2, "B");
		// No view with id yi_menu_background is left in the window after the two picks.
		assertNull(input.getWindow().getDecorView().findViewById(R.id.yi_menu_background));
		((EditText) input.findViewById(R.id.edit)).setText("12345");
		SimpleResultActivity result = go(input, SimpleResultActivity.class);
		// Same digits and province as in PhoneCarTest, so the expected summary and place are the
		// same.
		waitFor(() -> text(result, R.id.result2).length() > 0);

		assertEquals("粤B12345", text(result, R.id.result));
		assertEquals("散财之数，凶", text(result, R.id.result3));
		assertEquals("车牌归属地：广东省深圳市", text(result, R.id.result7));
	}

	@Test
	public void carHistoryEntryFillsThePlateParts() {
		SimpleInputActivity input = open(DivinationType.CAR_DIVINATION);
		// The plate history is listed in this grid.
		GridView grid = (GridView) input.findViewById(R.id.phone_code_history_textview_grid);
		// Builds the first history row through the adapter and clicks its name text, as a tap on
		// it would.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.phone_code_history_item_text_view_name).performClick();
		// That single click fills all three plate parts: 京, A and 12345.
		assertEquals("京", text(input, R.id.typeNum2));
		assertEquals("A", text(input, R.id.ageNum2));
		assertEquals("12345", text(input, R.id.edit));
	}

	@Test
	public void nameReadingIsShownExpanded() {
		SimpleInputActivity input = open(DivinationType.NAME_DIVINATION);
		((EditText) input.findViewById(R.id.auto)).setText("王小明");
		// The name screen opens NameResultActivity rather than SimpleResultActivity.
		NameResultActivity result = go(input, NameResultActivity.class);
		waitFor(() -> result.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE);

		assertEquals("王小明", text(result, R.id.family_name));
		// Despite the id's name, given_name holds the pinyin of the whole name.
		assertEquals("wáng xiǎo míng", text(result, R.id.given_name));
		ExpandableListView groups = result.findViewById(R.id.grouplist);
		assertEquals(5, groups.getExpandableListAdapter().getGroupCount());
		assertTrue(groups.isGroupExpanded(4));
		// 29 here: this name screen takes 1 point where NameTest's takes 2.
		assertEquals(29, DivinationHelper.getPoints(result));
	}

	@Test
	public void givenNamesOpenTheirReading() throws Exception {
		SimpleInputActivity input = open(DivinationType.GIVING_NAME_DIVINATION);
		// The surname picker's choice is shown in title1.
		pick(input, R.id.typeNum, "欧阳");
		assertEquals("欧阳", text(input, R.id.title1));
		// The birth years run up to this year, the hours from 0.
		pick(input, R.id.hour, "0时");
		assertEquals("0时", text(input, R.id.hour));
		// The year picker's popup is now the latest one, so its grid is read next.
		pick(input, R.id.year, "1950年");
		GridView years = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The last year offered is the current year.
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", years.getAdapter().getItem(years.getCount() - 1));
		GiveResultActivity result = go(input, GiveResultActivity.class);
		ListView list = result.findViewById(R.id.give_result_list);
		// The adapter is set only once the server's list of names arrives.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(8, list.getAdapter().getCount());

		// The first suggestion is kept so the reading opened from it can be checked against it.
		String first = (String) list.getAdapter().getItem(0);
		shadowOf(list).performItemClick(0);
		// It has to be popped now, because the image click below queues another intent for a
		// result.
		Intent started = shadowOf(result).getNextStartedActivityForResult().intent;
		// the name splits after the two-character surname the user gave
		assertEquals(URLEncoder.encode("欧阳", "utf-8"), ((NameInput) started.getSerializableExtra("USER_INPUT")).surname);
		View image = result.findViewById(R.id.give_result_image);
		waitFor(() -> image.getHeight() > 0); // the expert picture lies wholly on the screen
		int[] at = new int[2];
		image.getLocationInWindow(at);
		// The image's bottom edge, its window y plus its height, must not go below the root view's
		// height.
		assertTrue(at[1] + image.getHeight() <= image.getRootView().getHeight());
		image.performClick();
		// Tapping the image starts ExpertActivity for a result.
		assertEquals(ExpertActivity.class.getName(),
				shadowOf(result).getNextStartedActivityForResult().intent.getComponent().getClassName());
		NameResultActivity reading = Robolectric.buildActivity(NameResultActivity.class, started).setup().get();
		waitFor(() -> reading.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE);
		// The reading opened from the first suggestion shows that same text in family_name.
		assertEquals(first, text(reading, R.id.family_name));
	}
}
