package com.zenrafen.g;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.zenrafen.R;

public final class ActivityUtil {

	/** The text a screen shares to the social sites. */
	public static String getShareText(Activity activity) {
		return activity.getString(R.string.share_app_text);
	}

	/** The picture shared with it: the app's icon. */
	public static Bitmap getShareImage(Activity activity) {
		return BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
	}

	/** Shows the note that goes with a result just shown. */
	public static void showReport(Activity activity, int resId) {
		Toast.makeText(activity, resId, Toast.LENGTH_LONG).show();
	}
}
