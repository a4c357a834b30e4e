/*
 * Exercises MainActivity and the daily features tied to it. Launch tests check the six wheel
 * labels, the date line, the options menu, the quit dialog, and the one-time database setup and
 * shortcut broadcast. The wheel tests send touch sequences to DivinationTurnTable. Through settle,
 * they then wait on the wheel's private timer field until a fling ends, and check that one label
 * sits straight up and matches cup_open. The last group fires the daily alarm and notification,
 * and plays DailyLucky with card numbers it sets itself.
 */
package com.zenrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrafen.dream.DreamDivinationInputActivity;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.widget.DivinationTurnTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

/** The launcher (wheel, menu, quit, first start), the daily alarm and the daily lucky game. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * The six wheel labels; margins stores their layout margins in this order, and
	 * assertTopLabelSelected scans all of them.
	 */
	private static final int[] LABELS = { R.id.birthday_btn, R.id.name_btn, R.id.phone_btn, R.id.car_btn,
			R.id.brand_btn, R.id.dream_btn };
	/**
	 * Raw sound of the wheel; reset registers it with ShadowMediaPlayer, and the fling test
	 * matches the player's data source against it.
	 */
	private static final DataSource BOWLAND = DataSource.toDataSource("android.resource://com.zenrafen/" + R.raw.bowland);
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void reset() throws Exception {
		Singletons.clear(DatabaseManager.class);
		// The wheel's sound: let the stand-in player accept the raw resource.
		ShadowMediaPlayer.addMediaInfo(BOWLAND, new ShadowMediaPlayer.MediaInfo(10, 0));
	}

	private static MainActivity launch() {
		// setup() has run layout by the time this returns, so the wheel has a real width and
		// height for the touch tests.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void idle(long millis) {
		// idleFor advances the main looper clock by millis and runs every message that falls due
		// in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void launcherShowsWheelPointsAndMenu() {
		MainActivity a = launch();
		for (int id : LABELS) {
			TextView label = (TextView) a.findViewById(id);
			assertEquals(View.VISIBLE, label.getVisibility());
			assertFalse(label.getText().toString().isEmpty());
		}
		// The date view shows the today string, a full-width colon and 30.
		assertEquals(a.getString(R.string.today) + "：30", ((TextView) a.findViewById(R.id.date)).getText().toString());
		Menu menu = new RoboMenu(a);
		// The options menu is built into a RoboMenu; three items must come back, with exit as the
		// last.
		a.onCreateOptionsMenu(menu);
		assertEquals(3, menu.size());
		assertEquals(a.getString(R.string.exit), menu.getItem(2).getTitle().toString());
	}

	@Test
	public void selectButtonAndLabelsOpenTheirInput() {
		MainActivity a = launch();
		// The label at the top at start is the name one.
		a.findViewById(R.id.select_btn).performClick();
		// The select button opens SimpleInputActivity for the label on top, NAME_DIVINATION at
		// start.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SimpleInputActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(DivinationType.NAME_DIVINATION, next.getSerializableExtra("DIVINATION_TYPE"));
		// Tapping the birthday label asks for TELEPHONE_DIVINATION.
		a.findViewById(R.id.birthday_btn).performClick();
		assertEquals(DivinationType.TELEPHONE_DIVINATION,
				shadowOf(a).getNextStartedActivity().getSerializableExtra("DIVINATION_TYPE"));
		// The dream label opens its own input screen instead of SimpleInputActivity.
		a.findViewById(R.id.dream_btn).performClick();
		assertEquals(DreamDivinationInputActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backKeyAsksToQuit() {
		MainActivity a = launch();
		// A full back press is sent, down then up, before the quit dialog is looked for.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(a.getString(R.string.dialog_msg_quit), shadowOf(dialog).getMessage().toString());
		// The negative button closes only the dialog and leaves the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(a.isFinishing());
	}

	@Test
	public void firstStartResetsDatabaseAndSendsShortcutOnce() {
		// Two launches; the shortcut count below spans both, so the second launch must not
		// broadcast it again.
		launch();
		launch();
		long shortcuts = shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
		assertEquals(1, shortcuts);
		// After the first start the 1518.db file exists and checkDBVer holds DBVer 6.
		assertTrue(app.getDatabasePath("1518.db").exists());
		assertEquals(6, app.getSharedPreferences("checkDBVer", Context.MODE_PRIVATE).getInt("DBVer", 0));
	}

	@Test
	public void flingTurnsTheWheelToASlot() throws Exception {
		MainActivity a = launch();
		DivinationTurnTable wheel = (DivinationTurnTable) a.findViewById(R.id.turntable);
		// Centre of the wheel in its own coordinates; every touch point below is offset from it.
		float cx = wheel.getWidth() / 2f, cy = wheel.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// A drag round the centre turns the wheel off its slot, then the release flings it on.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx + 30, cy + 90, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx + 45, cy + 85, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, cx + 60, cy + 80, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, cx + 75, cy + 75, 0));
		// Margins are taken after the release but before settle, so a difference shows that the
		// fling moved the labels on.
		int[] before = margins(a);
		settle(wheel);
		assertFalse("the wheel turned", Arrays.equals(before, margins(a)));
		// Stopping at the slot played the wheel's sound.
		java.lang.reflect.Field sound = DivinationTurnTable.class.getDeclaredField("mMediaPlayer");
		sound.setAccessible(true);
		ShadowMediaPlayer player = shadowOf((MediaPlayer) sound.get(wheel));
		// PLAYBACK_COMPLETED means the sound ran to its end; reset gave it a 10 ms duration and no
		// preparation delay.
		assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, player.getState());
		assertEquals(BOWLAND, player.getDataSource());
		assertTopLabelSelected(a, wheel);
	}

	/** Waits for a fling to end, then lets the steps its timer queued run. */
	private static void settle(DivinationTurnTable wheel) throws Exception {
		// The wheel's timer field stays non-null while a fling runs, so settle polls it until it
		// is null.
		java.lang.reflect.Field timer = DivinationTurnTable.class.getDeclaredField("timer");
		timer.setAccessible(true);
		// Up to 3000 rounds; each one sleeps 10 ms of real time so the timer thread can run, then
		// advances the looper 40 ms.
		for (int i = 0; i < 3000 && timer.get(wheel) != null; i++) {
			Thread.sleep(10);
			idle(40);
		}
		assertNull("the fling ends", timer.get(wheel));
		// After the timer ends, another 100 ms of real and looper time lets the steps it posted
		// finish.
		Thread.sleep(100);
		idle(100);
	}

	/** A finger down, moved and lifted round the wheel's centre at the given screen angles, radius 60, 20 ms apart. */
	private static void drag(DivinationTurnTable wheel, double... degrees) {
		float cx = wheel.getWidth() / 2f, cy = wheel.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < degrees.length; i++) {
			// Screen y grows downward, so 0 degrees is three o'clock and rising degrees go
			// clockwise on screen.
			float x = cx + (float) (60 * Math.cos(Math.toRadians(degrees[i])));
			float y = cy + (float) (60 * Math.sin(Math.toRadians(degrees[i])));
			// The first event is a down and the last an up, with moves between; for one angle,
			// only a down is sent.
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == degrees.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, x, y, 0));
		}
	}

	@Test
	public void oneSlotDragHeldStillSelectsTheLabelOnTop() throws Exception {
		MainActivity a = launch();
		DivinationTurnTable wheel = (DivinationTurnTable) a.findViewById(R.id.turntable);
		// Steps of half a degree turn the wheel one slot; the finger rests before lifting.
		double[] degrees = new double[123];
		for (int i = 0; i < degrees.length; i++) {
			// Angles run 80, 79.5, down to 19.5 at i = 121; index 122 is capped at 121 and repeats
			// 19.5. The lift then comes at the last move's spot after 60.5 degrees of turning.
			degrees[i] = 80 - Math.min(i, 121) * 0.5;
		}
		drag(wheel, degrees);
		settle(wheel);
		assertTopLabelSelected(a, wheel);
		a.findViewById(R.id.select_btn).performClick();
		// One slot on from the start, the select button asks for GIVING_NAME_DIVINATION.
		assertEquals(DivinationType.GIVING_NAME_DIVINATION,
				shadowOf(a).getNextStartedActivity().getSerializableExtra("DIVINATION_TYPE"));
	}

	@Test
	public void releaseNearThreeOClockFlingsToASlot() throws Exception {
		MainActivity a = launch();
		DivinationTurnTable wheel = (DivinationTurnTable) a.findViewById(R.id.turntable);
		// Upwards from three o'clock, lifted while moving: the wheel's own turning direction.
		drag(wheel, -1, -11, -21, -31, -41);
		settle(wheel);
		assertTopLabelSelected(a, wheel);
	}

	/**
	 * The label on top is the one with the largest bottom margin; the selected view must share
	 * that margin.
	 */
	private static void assertTopLabelSelected(MainActivity a, DivinationTurnTable wheel) {
		TextView selected = wheel.getSelectedView();
		int top = Integer.MIN_VALUE;
		for (int id : LABELS) {
			top = Math.max(top, ((FrameLayout.LayoutParams) a.findViewById(id).getLayoutParams()).bottomMargin);
		}
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) selected.getLayoutParams();
		assertEquals(top, p.bottomMargin);
		// A slot puts one label straight up, within a few degrees.
		assertTrue(Math.abs(p.leftMargin) < p.bottomMargin * Math.tan(Math.toRadians(4)));
		// The cup_open view must show the same text as the selected label.
		assertEquals(selected.getText(), ((TextView) a.findViewById(R.id.cup_open)).getText());
	}

	private static int[] margins(MainActivity a) {
		// Holds the left and bottom margins of each label, in LABELS order, two slots per label.
		int[] m = new int[LABELS.length * 2];
		for (int i = 0; i < LABELS.length; i++) {
			FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) a.findViewById(LABELS[i]).getLayoutParams();
			m[2 * i] = p.leftMargin;
			m[2 * i + 1] = p.bottomMargin;
		}
		return m;
	}

	@Test
	public void dailyAlarmPostsNotificationThatOpensDailyLucky() throws Exception {
		launch();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// The launch scheduled a repeating alarm at hour 9 with a one-day interval.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// Sending the alarm's PendingIntent delivers its broadcast; idle(0) runs the receiver.
		alarm.operation.send();
		idle(0);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The daily notification uses id 5, and its content intent opens DailyLucky.
		Notification n = shadowOf(nm).getNotification(5);
		assertEquals(DailyLucky.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// A date change removes notification 5.
		app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
		idle(0);
		assertNull(shadowOf(nm).getNotification(5));
	}

	/** Opens the game with the six numbers given, taps one card and lets the flips run. */
	private static DailyLucky play(int pick, Integer... numbers) {
		// The adapter's items are replaced with the given numbers so the revealed score is known.
		// The notify and idle(0) then lay the grid out again with six children.
		DailyLucky d = Robolectric.buildActivity(DailyLucky.class).setup().get();
		d.adapter.items.clear();
		d.adapter.items.addAll(Arrays.asList(numbers));
		d.adapter.notifyDataSetChanged();
		idle(0);
		GridView grid = (GridView) d.findViewById(R.id.gridview);
		assertEquals(6, grid.getChildCount());
		// idle(1000) lets the card flips finish before the caller checks icons and labels.
		grid.performItemClick(grid.getChildAt(pick), pick, pick);
		idle(1000);
		return d;
	}

	private static int icon(GridView grid, int position) {
		ImageView icon = (ImageView) grid.getChildAt(position).findViewById(R.id.item_icon);
		// getCreatedFromResId gives the drawable's resource id, so icons can be compared with
		// R.drawable constants.
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void tapRevealsScoreAddsPointsOnceAndShowsMessage() {
		// Tapping card 1 of 3, 45, 20, 0, 12, 7 reveals 45 with a star, and the other cards show
		// the light icon.
		DailyLucky d = play(1, 3, 45, 20, 0, 12, 7);
		GridView grid = (GridView) d.findViewById(R.id.gridview);
		TextView label = (TextView) grid.getChildAt(1).findViewById(R.id.item_label);
		assertEquals(View.VISIBLE, label.getVisibility());
		assertEquals("45", label.getText().toString());
		assertEquals(R.drawable.star_icon, icon(grid, 1));
		assertEquals(R.drawable.light_on_icon, icon(grid, 0));
		assertEquals(d.getString(R.string.holder_win), ((TextView) d.findViewById(R.id.home_msg)).getText().toString());
		assertEquals(View.GONE, d.findViewById(R.id.placeholder).getVisibility());
		// A redraw and a second tap add nothing more.
		d.adapter.notifyDataSetChanged();
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		idle(1000);
		// Points go from 30 to 75 (30 + 45); the redraw and the second tap on card 2 add nothing.
		assertEquals(75, DivinationHelper.getPoints(d));
		d.findViewById(R.id.home_btn).performClick();
		assertTrue(d.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void zeroCardShowsNoScoreIcon() {
		// Card 3 holds 0, so its label stays hidden, it shows the no-score icon and the points
		// stay at 30.
		DailyLucky d = play(3, 3, 45, 20, 0, 12, 7);
		GridView grid = (GridView) d.findViewById(R.id.gridview);
		assertEquals(R.drawable.no_score_icon, icon(grid, 3));
		assertEquals(View.INVISIBLE, grid.getChildAt(3).findViewById(R.id.item_label).getVisibility());
		assertEquals(d.getString(R.string.holder_normal), ((TextView) d.findViewById(R.id.home_msg)).getText().toString());
		assertEquals(30, DivinationHelper.getPoints(d));
	}

	@Test
	public void tapAfterTheLuckyScreenIsRecreatedRevealsTheScore() {
		// recreate() rebuilds the activity, and the tap below must still work on the new
		// instance's adapter and grid.
		DailyLucky d = Robolectric.buildActivity(DailyLucky.class).setup().recreate().get();
		// Only item 2 is replaced, with no notify, and the tap must still reveal 33.
		d.adapter.items.set(2, 33);
		idle(0);
		GridView grid = (GridView) d.findViewById(R.id.gridview);
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		idle(1000);
		assertEquals("33", ((TextView) grid.getChildAt(2).findViewById(R.id.item_label)).getText().toString());
		assertEquals(R.drawable.star_icon, icon(grid, 2));
	}
}
