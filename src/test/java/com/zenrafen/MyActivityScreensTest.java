/*
 * Covers the settings, points, More and download screens and the receivers and services behind
 * them. Most tests start a screen with setup(), click rows or menu items, and check started
 * intents, toasts and shared preferences. Timer-driven services are driven by running their
 * TimerTask fields by hand through reflection. Static state is set back in setUp or inside a test,
 * because PointState.isPresenting and DailyPointResetReceiver's resetState outlive a single test.
 * The More screens and DownloadingService read from the server started once for the class.
 */
package com.zenrafen;

import static com.zenrafen.PhoneCarTest.text;
import static com.zenrafen.PhoneCarTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.es.common.DownloadingService;
import com.zenrafen.point.PointHelpActivity;
import com.zenrafen.point.PointState;
import com.zenrafen.receiver.DailyPointResetReceiver;
import com.zenrafen.receiver.SplashShowReceiver;
import com.zenrafen.service.PresentPointService;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MyActivityScreensTest {

	/**
	 * Set again in setUp, so each test uses the application of its own Robolectric environment.
	 */
	private Context app;

	@BeforeClass
	public static void servers() throws Exception {
		// The More screens' app list and the download service's file both come from this server.
		standin.StandInServer.start(0);
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Mounted external storage lets the download service write under the external storage
		// directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A static flag shared across tests; it is cleared so the present-service test starts with
		// no present running.
		PointState.isPresenting = false;
	}

	/**
	 * Reads a private field by reflection; an owner of null reads a static field, as fieldOrNull
	 * does.
	 */
	private static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Runs the main looper until the condition holds, for up to 10 s of background work. */
	/** Title bar, options menu and the result-1 chain of the MyActivity screens. */
	@Test
	public void titleBarMenuAndChain() {
		MyPreferenceActivity screen = Robolectric.buildActivity(MyPreferenceActivity.class).setup().get();
		assertEquals(app.getString(R.string.option_settings), text(screen, R.id.tv_title));

		// Menu.FIRST opens the points help screen for a result, and FIRST + 2 starts the settings
		// screen again.
		shadowOf(screen).clickMenuItem(Menu.FIRST);
		Intent help = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(PointHelpActivity.class.getName(), help.getComponent().getClassName());
		shadowOf(screen).clickMenuItem(Menu.FIRST + 2);
		assertEquals(MyPreferenceActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// FIRST + 1 shows the about dialog with version 1.0 and the contact line.
		shadowOf(screen).clickMenuItem(Menu.FIRST + 1);
		AlertDialog info = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(String.format(app.getString(R.string.app_version), "1.0"),
				((TextView) info.findViewById(R.id.txtVerName)).getText().toString());
		String contact = app.getString(R.string.app_contact_tianwang);
		assertTrue(((TextView) info.findViewById(R.id.txtContact)).getText().toString().endsWith(contact));
		// OK on the about dialog starts a mailto intent for the contact string.
		info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("mailto:" + contact, shadowOf(screen).getNextStartedActivity().getDataString());

		// After setHeaderText with 1 as its last argument, the crown view opens the market details
		// page for the package.
		screen.setHeaderText(R.string.option_settings, null, 1);
		screen.findViewById(R.id.tv_crown).performClick();
		assertEquals("market://details?id=com.zenrafen", shadowOf(screen).getNextStartedActivity().getDataString());

		// A child closed with result 1 closes this screen with result 1 too; return does the same.
		shadowOf(screen).receiveResult(help, 1, null);
		assertTrue(screen.isFinishing());
		assertEquals(1, shadowOf(screen).getResultCode());
		PointHelpActivity points = Robolectric.buildActivity(PointHelpActivity.class).setup().get();
		points.findViewById(R.id.tv_return).performClick();
		assertTrue(points.isFinishing());
		assertEquals(1, shadowOf(points).getResultCode());
	}

	/** The splash broadcast turns the ad switch off; a click on a settings row turns it over. */
	@Test
	public void settingsListsShowAndSetPrefs() {
		// An explicit broadcast to SplashShowReceiver; idle() delivers it and turns the splash
		// flag to false.
		app.sendBroadcast(new Intent(app, SplashShowReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app.getSharedPreferences("splash", 0).getBoolean("yingyonghui", true));

		MyPreferenceActivity screen = Robolectric.buildActivity(MyPreferenceActivity.class).setup().get();
		ListView ads = (ListView) screen.findViewById(R.id.ll_ad_list).findViewById(R.id.lv_config);
		ListView items = (ListView) screen.findViewById(R.id.ll_item_list).findViewById(R.id.lv_config);
		assertEquals(app.getString(R.string.settings_item),
				((TextView) screen.findViewById(R.id.ll_item_controler).findViewById(R.id.tv_config_title)).getText());
		// The first ad row is built straight from the adapter, so its checkbox shows the flag the
		// broadcast just set.
		View adRow = ads.getAdapter().getView(0, null, ads);
		assertFalse(((android.widget.CheckBox) adRow.findViewById(R.id.config_item_check)).isChecked());
		adRow.performClick();
		assertTrue(app.getSharedPreferences("splash", 0).getBoolean("yingyonghui", false));
		// A click on the first settings row turns the notification preference off; the read's
		// default is true.
		items.getAdapter().getView(0, null, items).performClick();
		assertFalse(app.getSharedPreferences("preference", 0).getBoolean(
				app.getString(R.string.preference_notification_key), true));
	}

	/** Points screen: the value, the buy row's price popup, and the unpaid answer that adds nothing. */
	@Test
	public void pointHelpBuyIsAnsweredUnpaid() {
		PointHelpActivity screen = Robolectric.buildActivity(PointHelpActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.point_menu_list);
		// The points row starts at 30.
		String points = String.format(app.getString(R.string.points_value_text), 30);
		assertEquals(points, ((TextView) list.findViewById(R.id.points_value)).getText().toString());

		// Row 2 opens the price popup; price row 1 builds payment info with total_fee="5".
		list.performItemClick(null, 2, 2);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView prices = (ListView) popup.getContentView().findViewById(R.id.price_list_view);
		prices.performItemClick(null, 1, 1);
		assertTrue(screen.getPaymentInfo().contains("total_fee=\"5\""));
		// idle() delivers the payment answer: the unpaid toast shows and the points stay at 30.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.payment_unpaid), ShadowToast.getTextOfLatestToast());
		assertEquals(30, DivinationHelper.getPoints(app));

		// Row 0 closes the points screen.
		list.performItemClick(null, 0, 0);
		assertTrue(screen.isFinishing());
	}

	/** The present service counts down on the open points screen, then presents 10 points once and stops. */
	@Test
	public void presentServiceCountsDownThenPresents() throws Exception {
		ServiceController<PresentPointService> controller = Robolectric.buildService(PresentPointService.class).create();
		PresentPointService service = controller.get();
		// presentMinutes is set to 2 by reflection, and the countdown task is then run directly
		// instead of through its timer, which sets isPresenting.
		Field minutes = PresentPointService.class.getDeclaredField("presentMinutes");
		minutes.setAccessible(true);
		minutes.setInt(service, 2);
		((TimerTask) field(service, PresentPointService.class, "countdownTask")).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(PointState.isPresenting);

		ActivityController<PointHelpActivity> shown = Robolectric.buildActivity(PointHelpActivity.class).setup();
		PointHelpActivity screen = shown.get();
		TextView value = (TextView) screen.findViewById(R.id.point_menu_list).findViewById(R.id.points_value);
		// Each run of pointTask stands for one minute. After the first run the screen shows one
		// minute left, and the third run presents the points.
		TimerTask minute = (TimerTask) field(service, PresentPointService.class, "pointTask");
		minute.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(value.getText().toString().endsWith(
				String.format(app.getString(R.string.present_minutes), 1)));
		minute.run();
		minute.run();
		shadowOf(Looper.getMainLooper()).idle();
		// Presenting adds 10 points (30 to 40), clears the flag and stops the service.
		assertEquals(40, DivinationHelper.getPoints(app));
		assertFalse(PointState.isPresenting);
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertEquals(String.format(app.getString(R.string.points_value_text), 40), value.getText().toString());
		// Leaving the screen after the present unregisters its receiver.
		shown.pause().stop();
		assertTrue(shadowOf((android.app.Application) app).getReceiversForIntent(new Intent("stopPresentPointService")).isEmpty());
		controller.destroy();
	}

	/** The reset alarm zeroes today's share points; the day change then puts back what it saved. */
	@Test
	public void dailyPointReset() throws Exception {
		// The day change also reaches the birthday receiver, which reads the laid-out database.
		Singletons.clear(DatabaseManager.class);
		// Rebuilds the database that the birthday receiver reads when the date changes.
		DatabaseManager.getInstance(app).resetDatabase();
		// The static resetState is cleared so state saved by an earlier test cannot change what
		// the day change restores.
		Field state = DailyPointResetReceiver.class.getDeclaredField("resetState");
		state.setAccessible(true);
		state.set(null, null);
		SharedPreferences prefs = app.getSharedPreferences("point", 0);
		// 5 share points are stored; the reset alarm zeroes them and the date change puts the 5
		// back.
		prefs.edit().putInt("today_sns_point", 5).commit();
		app.sendBroadcast(new Intent("startPointResetAlarm"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, prefs.getInt("today_sns_point", -1));
		app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, prefs.getInt("today_sns_point", -1));
	}

	/** Both More screens: menu with current values, tips dismissed for good, apps downloaded then read from the cache. */
	@Test
	public void moreScreensShowMenuTipsAndApps() throws Exception {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		ListView list = (ListView) more.findViewById(R.id.list);
		// Menu item 1 shows the current points, 30.
		assertEquals(String.format(app.getString(R.string.menu_points), 30), list.getAdapter().getItem(1));
		View tips = list.findViewById(R.id.tips_parent);
		list.findViewById(R.id.dismiss_tips).performClick();
		assertEquals(View.GONE, tips.getVisibility());
		Gallery gallery = (Gallery) more.findViewById(R.id.gallery);
		// waitFor polls the looper until the gallery holds the two apps fetched from the server.
		waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 2);
		assertEquals(View.VISIBLE, gallery.getVisibility());

		// The second MoreActivity reads the two cached apps at once, without waiting, and adds no
		// list header.
		com.zenrafen.more.MoreActivity other = Robolectric.buildActivity(com.zenrafen.more.MoreActivity.class).setup().get();
		Gallery cached = (Gallery) other.findViewById(R.id.gallery);
		assertEquals(2, cached.getAdapter().getCount());
		assertEquals(0, ((ListView) other.findViewById(R.id.list)).getHeaderViewsCount());
	}

	/** The download service fetches adUrl, notifies, and empties its list; offline it only says so. */
	@Test
	public void downloadingServiceFetchesAd() throws Exception {
		Intent start = new Intent(app, DownloadingService.class).putExtra("adName", "解梦")
				.putExtra("adUrl", "http://service.fortune.example/more/apk/dream.apk").putExtra("reportLog", "more");
		// startCommand with flags 0 and start id 1 begins the download.
		Robolectric.buildService(DownloadingService.class, start).create().startCommand(0, 1);
		File apk = new File(Environment.getExternalStorageDirectory(), "download/dream.apk");
		NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Waits until the static downloadingUrls list is empty and the file has been written.
		waitFor(() -> ((java.util.List) fieldOrNull("downloadingUrls")).isEmpty() && apk.exists());
		assertEquals("stand-in package dream", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
		// The download notification's id is the hash code of the URL.
		assertNotNull(shadowOf(notes).getNotification("http://service.fortune.example/more/apk/dream.apk".hashCode()));

		// With no active network, a second start only shows the no-network toast.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.buildService(DownloadingService.class, start).create().startCommand(0, 2);
		assertEquals(com.es.view.messages.MessageUtil.getNoNetworkMessage(app), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Returns null when reflection fails, so a missing field surfaces as a failure inside the
	 * waiting lambda.
	 */
	private static Object fieldOrNull(String name) {
		try {
			return field(null, DownloadingService.class, name);
		} catch (Exception e) {
			return null;
		}
	}
}
