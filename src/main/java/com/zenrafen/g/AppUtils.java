package com.zenrafen.g;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrafen.R;
import com.zenrafen.util.DivinationHelper;

import java.io.File;
import java.util.Calendar;

public final class AppUtils {

	/** Whether the build's "channel" meta-data (in the manifest's application) names this channel. */
	public static boolean isChannel(Context context, String channel) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData != null && channel.equals(info.metaData.getString("channel"));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	/**
	 * The app's folder for downloaded files, ending in a separator: on the memory card when
	 * external is asked for and a card is mounted, else in the app's data folder.
	 */
	public static String getDataPath(boolean external) {
		File dir;
		if (external && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			dir = new File(Environment.getExternalStorageDirectory(), "zenrafen");
		else
			dir = new File(Environment.getDataDirectory(), "data/com.zenrafen/files");
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}

	/** 120dp in pixels: how far a gallery is shifted when first filled. */
	public static int getScrollOffset(Context context) {
		return (int) (120.0F * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/**
	 * Whether the points balance covers one more result; when it does not, a toast says so and
	 * the caller loads nothing.
	 */
	public static boolean isResultAvailable(Activity activity) {
		// hasEnoughPoints answers true when the balance is short of the price.
		if (DivinationHelper.hasEnoughPoints(activity, 1)) {
			Toast.makeText(activity, R.string.ok_get_some_points, Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	/** A shown result costs one point. */
	public static void onResultShown(Activity activity) {
		DivinationHelper.spendPoints(activity, 1);
	}

	/** Now as year, month (1 to 12), day, hour (0 to 23) and minute. */
	public static int[] getDateParts() {
		Calendar c = Calendar.getInstance();
		return new int[] { c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE) };
	}

	/** Names the screen's window after the title its header bar shows. */
	public static void setupActionBar(Activity activity) {
		activity.setTitle(((TextView) activity.findViewById(R.id.tv_title)).getText());
	}

	/** Plays a raw sound, releasing the player it replaces; the new player is returned. */
	public static MediaPlayer playSound(Context context, MediaPlayer old, int resId) {
		if (old != null)
			old.release();
		MediaPlayer player = MediaPlayer.create(context, resId);
		player.start();
		return player;
	}

	/** Leaves this screen for another one, as the lucky card's home button does. */
	public static void backTo(Activity activity, Class<?> target) {
		activity.finish();
		activity.startActivity(new Intent(activity, target));
	}
}
