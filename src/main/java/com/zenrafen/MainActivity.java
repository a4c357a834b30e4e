/*
 * Main screen: it wires six divination buttons and a turntable selection button to their
 * listeners, resets the local database whenever the stored version differs from 6, and on first
 * launch also installs a launcher shortcut and starts CopyDataService. Each onStart shows today's
 * points and schedules a daily wake-up alarm for LuckyAlarmReceiver. A contact returned for
 * request code 1 is stored with the blessing text in ShareHelper, which then shows a confirmation
 * dialog. The back key asks for confirmation before quitting.
 */
package com.zenrafen;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.zenrafen.alarm.LuckyAlarmReceiver;
import com.zenrafen.util.CopyDataService;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.util.ShareHelper;
import com.zenrafen.widget.DivinationTurnTable;
import com.feedback.b_2;

import java.util.Calendar;

public class MainActivity extends Activity {

	private TextView nameView;
	private TextView birthdayView;
	private TextView phoneView;
	private TextView carView;
	private TextView brandView;
	private TextView dateView;
	private TextView dreamView;

	DivinationTurnTable turnTable;

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Only request code 1 with RESULT_OK acts. ShareHelper's static phoneNumber and message
		// are both set before showConfirmDialog is called. Other codes or a cancelled pick fall
		// through to super unchanged.
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				ShareHelper.phoneNumber = data
						.getStringExtra("contactData");
				ShareHelper.message = getString(R.string.blessingMsg);
				ShareHelper.showConfirmDialog(this);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sw_turntable);
		com.a.a.a_2.c(this);
		b_2.a(this, com.feedback.a_2.NotificationBar);
		net.youmi.android.appoffers.a_2.a(this,
				"YOUR_APP_ID", "YOUR_APP_SECRET");
		com.a.a.a_2.d(this);
		com.a.a.a_2.a();

		// One Intent instance is handed to all six button listeners, so they share whatever state
		// it carries between clicks.
		final Intent intent = new Intent();
		birthdayView = (TextView) findViewById(R.id.birthday_btn);
		birthdayView
				.setOnClickListener(new TelephoneClickListener(this, intent));
		nameView = (TextView) findViewById(R.id.name_btn);
		nameView.setOnClickListener(new CarClickListener(this, intent));
		phoneView = (TextView) findViewById(R.id.phone_btn);
		phoneView.setOnClickListener(new BrandClickListener(this, intent));
		carView = (TextView) findViewById(R.id.car_btn);
		carView.setOnClickListener(new NameClickListener(this, intent));
		brandView = (TextView) findViewById(R.id.brand_btn);
		brandView
				.setOnClickListener(new GivingNameClickListener(this, intent));
		dreamView = (TextView) findViewById(R.id.dream_btn);
		dreamView.setOnClickListener(new DreamClickListener(this, intent));

		turnTable = (DivinationTurnTable) findViewById(R.id.turntable);
		((TextView) findViewById(R.id.select_btn))
				.setOnClickListener(new SelectedItemClickListener(this));

		dateView = (TextView) findViewById(R.id.date);
		
		final SharedPreferences sp = this.getSharedPreferences("firstStart",
				MODE_PRIVATE);
		final SharedPreferences dbVerSp = this.getSharedPreferences(
				"checkDBVer", MODE_PRIVATE);
		// A missing key reads as 1, so a fresh install also differs from 6 and triggers
		// resetDatabase. Storing 6 afterwards stops later launches from resetting again while the
		// stored value stays 6.
		int dbVerValue = dbVerSp.getInt("DBVer", 1);

		if (dbVerValue != 6) {
			final DatabaseManager dbMgr = DatabaseManager.getInstance(this);
			dbMgr.resetDatabase();
			dbVerSp.edit()
					.putInt("DBVer", 6)
					.commit();
		}

		// The flag defaults to true, so this block runs on the first launch and is then switched
		// off by the commit at its end. The database version check above always runs before it.
		if (sp.getBoolean("first", true)) {
			Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
					getString(R.string.appName));
			shortcut.putExtra("duplicate", false);// 不允许重复创建

			// 设置目标Intent（注意：下面的ComponentName（）中的第一个参数为应用程序的包名，第二个参数为包名加具体的包目录）
			Intent mainIntent = new Intent();
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			mainIntent.setAction(Intent.ACTION_MAIN);
			// The component is the package name plus ".MainActivity", so the shortcut targets this
			// activity by that exact class name.
			mainIntent.setComponent(new ComponentName(getPackageName(),
					getPackageName() + ".MainActivity"));
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, mainIntent);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(this,
							R.drawable.icon));
			sendBroadcast(shortcut);

			Intent intents = new Intent(this, CopyDataService.class);
			intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// The service is started only inside this first-launch block, and the flag is written
			// after it starts.
			this.startService(intents);
			Log.i("startService", "startService");
			sp.edit().putBoolean("first", false).commit();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		DivinationHelper.addMenuItems(menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean handled;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the initial press, with repeat count 0, shows the quit dialog and skips super.
			// Holding the key therefore does not stack dialogs; repeats and other keys use the
			// default handling.
			if (event.getRepeatCount() == 0) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.quit_app)
						.setMessage(R.string.dialog_msg_quit)
						.setPositiveButton(R.string.confirm,
								new ExitClickListener(this))
						.setNegativeButton(R.string.cancel,
								new CancelClickListener(this)).show();
				handled = false;
			} else {
				handled = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		DivinationHelper.onMenuItemSelected(item, this);
		// Always reports the selection as consumed, whatever DivinationHelper does with it.
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.a.a.a_2.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.a.a.a_2.b(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		dateView.setText(getString(R.string.today) + "："
				+ DivinationHelper.getPoints(this));
		// The day is read from the calendar's current time, then set to tomorrow at 09:00:00.000.
		// Calendar is lenient by default, so day 31 plus one rolls over to the first day of the
		// next month.
		Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DAY_OF_MONTH);
		c.setTimeInMillis(java.lang.System.currentTimeMillis());
		c.set(Calendar.DAY_OF_MONTH, (day + 1));
		c.set(Calendar.HOUR_OF_DAY, 9);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		Intent intent = new Intent(this, LuckyAlarmReceiver.class);
		intent.setAction("startAlarm");
		// Request code 0, flags 0 and the same action produce a matching PendingIntent on every
		// onStart. AlarmManager therefore replaces the earlier alarm instead of adding another,
		// and it repeats every INTERVAL_DAY.
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// 设置重复闹钟，闹钟的重复周期，毫秒为单位
		am.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, sender);

	}

}
