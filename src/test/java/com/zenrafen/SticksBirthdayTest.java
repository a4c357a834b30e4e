/*
 * Covers the drawn-stick screens, the birthday reading and the daily birthday notice, with the
 * clock and sensors driven through Robolectric. A shake sent through a shadow accelerometer draws
 * a stick, and its button starts the reading with the stick's number in the "lingqian" extra. The
 * date picked on the birthday screen travels in the started intent to the reading, while the
 * receiver posts a notification whose intent opens the list of today's birthdays. idle moves the
 * main looper's clock forward, so timed animations and posted tasks finish without real waiting.
 */
package com.zenrafen;

import static com.zenrafen.PhoneCarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import com.zenrafen.birthday.BirthdayActivity;
import com.zenrafen.birthday.BirthdayResultActivity;
import com.zenrafen.birthday.DailyBirthdayActivity;
import com.zenrafen.e.CalendarHelper;
import com.zenrafen.receiver.DailyBirthdayReceiver;
import com.zenrafen.sticks.SticksActivity;
import com.zenrafen.sticks.SticksResultActivity;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.widget.MyGallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SticksBirthdayTest {
	/**
	 * The same application context serves every system service and preference lookup in this
	 * class.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void reset() throws Exception {
		Singletons.clear(DatabaseManager.class);
		DatabaseManager.getInstance(app).resetDatabase();
		// Registers a 100 ms clip for the sticks sound resource, so the shadowed MediaPlayer has
		// media for that URI to play.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.zenrafen/" + R.raw.sticks_sound),
				new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	private static void idle(long millis) {
		// Moves the main looper's clock on by millis and runs every task that falls due along the
		// way.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Pops the next plain startActivity intent, so each intent can be read only once.
	 */
	private Intent nextStarted(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void shakeDrawsAStickAndItsButtonOpensTheReading() {
		SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// The shadow accelerometer has to be registered before the activity starts, so the
		// activity finds it when it registers its listener.
		Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(accel);
		ActivityController<SticksActivity> screen = Robolectric.buildActivity(SticksActivity.class).setup();
		SticksActivity a = screen.get();
		// a light tilt is no shake
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] { 0, 9.8f, 0 }).build());
		// After 5 s of looper time the prompt must still be unchanged, so this reading did not
		// count as a shake.
		idle(5000);
		assertEquals("心中默念所求之事，摇动手机或点击抽签", text(a, R.id.lingqian_result_view));
		// 18 on x and 6 on z, on top of gravity on y, count as a shake.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] { 18, 9.8f, 6 }).build());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("摇签中…", text(a, R.id.button_draw));
		// 5 s lets the draw finish, and the button turns into the reading button.
		idle(5000);
		assertEquals("解签", text(a, R.id.button_draw));
		String shown = text(a, R.id.lingqian_result_view);
		// Every non-digit is stripped from the shown text, and the digits left are taken as the
		// stick's number.
		int number = Integer.parseInt(shown.replaceAll("\\D", ""));
		assertTrue(number >= 1 && number <= 100);
		a.findViewById(R.id.button_draw).performClick();
		Intent next = nextStarted(a);
		assertEquals(SticksResultActivity.class.getName(), next.getComponent().getClassName());
		// The extra has to carry the number that was shown.
		assertEquals(number, next.getIntExtra("lingqian", 0));
		// back from the reading, a second shake draws again
		screen.pause().stop().restart().start().resume();
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] { 18, 9.8f, 6 }).build());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("摇签中…", text(a, R.id.button_draw));
		idle(5000);
		assertEquals("解签", text(a, R.id.button_draw));
	}

	@Test
	public void readingShowsTheSticksRowAndHidesItsMissingParts() {
		int before = DivinationHelper.getPoints(app);
		// Stick 90 is opened directly, with no draw first.
		Intent i = new Intent(app, SticksResultActivity.class).putExtra("lingqian", 90);
		Activity a = Robolectric.buildActivity(SticksResultActivity.class, i).setup().get();
		// The title gives the number in Chinese numerals.
		assertEquals("第九十签", text(a, R.id.lingqian_title));
		// The verse spans exactly four lines.
		assertTrue(text(a, R.id.lingqian_qianyu).split("\n").length == 4);
		// stick 90 has neither a house reading nor a story
		assertEquals(View.GONE, a.findViewById(R.id.lingqian_jiazhai).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.lingqian_gushi_label).getVisibility());
		// Showing a stick's reading costs 1 point.
		assertEquals(before - 1, DivinationHelper.getPoints(app));
		a.findViewById(R.id.button_draw).performClick();
		// The button on the reading screen just closes it.
		assertTrue(a.isFinishing());
	}

	@Test
	public void pickedBirthdayGivesItsNumberAndAddsPoints() {
		BirthdayActivity a = Robolectric.buildActivity(BirthdayActivity.class).setup().get();
		((DatePicker) a.findViewById(R.id.date_picker)).updateDate(1990, 11, 25);
		assertEquals("您的生日：1990年12月25日", text(a, R.id.tv_birthday));
		a.findViewById(R.id.btn_date_ok).performClick();
		Intent next = nextStarted(a);
		// Recorded only after the birthday screen has started the reading, so the difference below
		// counts just the result screen.
		int before = DivinationHelper.getPoints(app);
		BirthdayResultActivity r = Robolectric.buildActivity(BirthdayResultActivity.class, next).setup().get();
		// Polls for up to 100 × 20 ms = 2 s of looper time, stopping early once the plate is
		// visible.
		for (int n = 0; n < 100 && r.findViewById(R.id.layout_plate).getVisibility() != View.VISIBLE; n++) {
			idle(20);
		}
		// 12.25: 1+2+2+5 = 10, then 1+0 = 1
		assertEquals("生日数字：1", text(r, R.id.tv_dig_luck));
		// The spinner is hidden once the plate is shown.
		assertEquals(View.GONE, r.findViewById(R.id.progress_circular).getVisibility());
		// 2 points for the reading, less the 1 a shown result costs
		assertEquals(before + 1, DivinationHelper.getPoints(app));
	}

	@Test
	public void receiverPostsTodaysBirthdaysUnlessSwitchedOff() {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// With the "notification" preference false, the receiver posts nothing.
		app.getSharedPreferences("preference", 0).edit().putBoolean("notification", false).commit();
		new DailyBirthdayReceiver().onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));
		// Notification id 0 is where the receiver's notice would appear.
		assertNull(shadowOf(nm).getNotification(0));
		app.getSharedPreferences("preference", 0).edit().putBoolean("notification", true).commit();
		new DailyBirthdayReceiver().onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));
		Notification n = shadowOf(nm).getNotification(0);
		// The notification's pending intent is what opens the birthday list.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(DailyBirthdayActivity.class.getName(), open.getComponent().getClassName());
		ArrayList<String> names = open.getStringArrayListExtra("name");
		// The database holds at least one person whose birthday is today.
		assertTrue(names.size() > 0);
		// the opened screen finds each name's birthday: today
		DailyBirthdayActivity d = Robolectric.buildActivity(DailyBirthdayActivity.class, open).setup().get();
		// The first two dot-separated parts of today() are used as month and day.
		String[] today = CalendarHelper.today().split("\\.");
		// The screen fills its text from a posted task, so the looper has to run first.
		idle(100);
		assertEquals(names.get(0) + "-" + today[0] + "月" + today[1] + "日", text(d, R.id.tv_first_birthday));
	}

	@Test
	public void galleryHasOneCardAndIndicatorPerBirthday() {
		Intent i = new Intent(app, DailyBirthdayActivity.class)
				.putStringArrayListExtra("name", new ArrayList<String>(Arrays.asList("达尔文", "林肯")));
		DailyBirthdayActivity d = Robolectric.buildActivity(DailyBirthdayActivity.class, i).setup().get();
		idle(100);
		MyGallery gallery = (MyGallery) d.findViewById(R.id.mg_birthday);
		RadioGroup dots = (RadioGroup) d.findViewById(R.id.group_cp_celeb);
		// One gallery card per name.
		assertEquals(2, gallery.getAdapter().getCount());
		// One indicator dot per name as well.
		assertEquals(2, dots.getChildCount());
		assertEquals("达尔文-2月12日", text(d, R.id.tv_first_birthday));
		// The radio ids equal the card positions, so 0 marks the first card.
		assertEquals(0, dots.getCheckedRadioButtonId());
		gallery.setSelection(1);
		// The selection change reaches the text and the dots only after the looper runs.
		idle(100);
		assertEquals("林肯-2月12日", text(d, R.id.tv_first_birthday));
		assertEquals(1, dots.getCheckedRadioButtonId());
		d.findViewById(R.id.btn_show_birthday).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(d).getNextStartedActivityForResult();
		// The reading is started for a result with request code 2.
		assertEquals(2, next.requestCode);
		assertEquals(BirthdayResultActivity.class.getName(), next.intent.getComponent().getClassName());
		// A name the other script's table lacks is shown with today, the day it was found for.
		i.putStringArrayListExtra("name", new ArrayList<String>(Arrays.asList("無名")));
		DailyBirthdayActivity other = Robolectric.buildActivity(DailyBirthdayActivity.class, i).setup().get();
		idle(100);
		String[] today = CalendarHelper.today().split("\\.");
		// Such a name falls back to today's date.
		assertEquals("無名-" + today[0] + "月" + today[1] + "日", text(other, R.id.tv_first_birthday));
	}
}
