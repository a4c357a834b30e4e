package com.zenrafen.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/** Loads the gallery's app icons in the background and keeps them for the process. */
public final class ImageLoader {
	private static ImageLoader instance;
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static synchronized ImageLoader getInstance() {
		if (instance == null)
			instance = new ImageLoader();
		return instance;
	}

	/** Sets the icon at url on the view, now if loaded, else once it has been fetched. */
	public void load(final String url, final ImageView view) {
		view.setTag(url);
		Bitmap bitmap;
		synchronized (cache) {
			bitmap = cache.get(url);
		}
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			return;
		}
		new Thread() {
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap fetched = BitmapFactory.decodeStream(in);
					in.close();
					if (fetched == null)
						return;
					synchronized (cache) {
						cache.put(url, fetched);
					}
					view.post(new Runnable() {
						public void run() {
							// The view may have been reused for another app meanwhile.
							if (url.equals(view.getTag()))
								view.setImageBitmap(fetched);
						}
					});
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
