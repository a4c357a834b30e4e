/*
 * Builds the "more" screen: a menu list, an optional tips header above it, and a horizontal
 * gallery. The gallery is first filled from a cached JSON file, then a JsonDownloadThread is
 * started with this activity and the same file path. Menu entries are reloaded on each resume.
 */
package com.zenrafen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrafen.adapter.GalleryAdapter;
import com.zenrafen.adapter.MenuAdapter;
import com.zenrafen.data.FileStore;
import com.zenrafen.data.ImageLoader;
import com.zenrafen.g.AppUtils;
import com.zenrafen.model.MenuData;
import com.zenrafen.widget.MyListView;

import java.util.ArrayList;

public final class MoreActivity extends MyActivity {
	private GalleryAdapter galleryAdapter;
	private MenuAdapter menuAdapter;
	private Gallery gallery;
	// the gallery is shifted by an offset only the first time it is filled
	private boolean scrollPending = true;

	Handler handler = new UpdateHandler(this);

	/**
	 * The first call creates the adapter and binds the gallery. Later calls only swap the items
	 * and notify the adapter.
	 */
	final void showList(ArrayList json) {
		if (galleryAdapter == null) {
			galleryAdapter = new GalleryAdapter(this, ImageLoader.getInstance());
			// No notify is needed here, because the new adapter is not yet attached to the
			// gallery.
			galleryAdapter.items = json;
		} else {
			galleryAdapter.items = json;
			galleryAdapter.notifyDataSetChanged();
		}
		if (gallery == null) {
			gallery = (Gallery) findViewById(R.id.gallery);
			gallery.setAdapter(galleryAdapter);
			gallery.setVisibility(View.VISIBLE);
		}
		// Runs on the first fill only, whether that comes from the cache or from a later call, so
		// the offset is never added twice.
		if (scrollPending) {
			gallery.scrollTo(gallery.getScrollX() + AppUtils.getScrollOffset(this),
					gallery.getScrollY());
			scrollPending = false;
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		setHeaderText(R.string.title_more, null, 0);

		menuAdapter = new MenuAdapter(this, getResources().getStringArray(
				R.array.menu_more));

		SharedPreferences pref = getSharedPreferences("more", MODE_PRIVATE);
		// add tips
		MyListView list = (MyListView) findViewById(R.id.list);

		// The "tips" preference defaults to true, so the header is shown unless false has been
		// stored.
		if (pref.getBoolean("tips", true)) {
			View header = LayoutInflater.from(this).inflate(
					R.layout.list_header_text, null);

			final LinearLayout tipsParent = (LinearLayout) header
					.findViewById(R.id.tips_parent);
			tipsParent.getBackground().setAlpha(200);
			tipsParent.setVisibility(View.VISIBLE);

			((TextView) header.findViewById(R.id.dismiss_tips)).setOnClickListener(
					new TipDismissListener(this, tipsParent, pref));

			list.addHeaderView(header);
		}

		list.setAdapter(menuAdapter);

		String jsonFile = AppUtils.getDataPath(true) + "app_json.txt";
		ArrayList json = FileStore.load(jsonFile);
		// A null result means there is no cache yet, so the gallery stays unbound until showList
		// is called.
		if (json != null) {
			showList(json);
		}
		// Started even when the cache loaded.
		JsonDownloadThread thread = new JsonDownloadThread(this, jsonFile);
		thread.start();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reloaded on every resume so that changes made while paused show up.
		menuAdapter.items = MenuData.load(this);
		menuAdapter.notifyDataSetChanged();
	}
}
