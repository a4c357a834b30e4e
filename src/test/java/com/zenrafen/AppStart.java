package com.zenrafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.Serializable;

/**
 * Starts the app under Robolectric with the stand-in servers running, prints the texts that the
 * screen shows and saves a PNG of it. Not a test: run it by name (see README).
 * -Dactivity=class (default com.zenrafen.MainActivity), -Daction=..., -Dextras=KEY=VALUE,...
 * where VALUE is text, int:N, bool:B, list:A;B (a string list) or enum:Class:NAME; -Dpng=file
 * (default target/screen.png). The database is laid out first, as the launcher's first start does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void start() throws Exception {
		standin.StandInServer.start(0);
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
				System.getProperty("activity", MainActivity.class.getName()));
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
		intent.setAction(System.getProperty("action"));
		String extras = System.getProperty("extras", "");
		for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
			String key = pair.substring(0, pair.indexOf('='));
			String value = pair.substring(pair.indexOf('=') + 1);
			if (value.startsWith("int:")) {
				intent.putExtra(key, Integer.parseInt(value.substring(4)));
			} else if (value.startsWith("bool:")) {
				intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
			} else if (value.startsWith("list:")) {
				intent.putStringArrayListExtra(key, new java.util.ArrayList<>(java.util.Arrays.asList(value.substring(5).split(";"))));
			} else if (value.startsWith("enum:")) {
				String[] parts = value.split(":");
				intent.putExtra(key, (Serializable) Enum.valueOf((Class<Enum>) Class.forName(parts[1]), parts[2]));
			} else {
				intent.putExtra(key, value);
			}
		}
		com.zenrafen.util.DatabaseManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
				.resetDatabase();
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Lets the screen's own threads and handlers finish their work.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(150);
		}
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + type.getName());
		printTexts(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String png = System.getProperty("png", "target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screen saved as " + png);
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
