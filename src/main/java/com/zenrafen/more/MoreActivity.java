/*
 * Shows a menu screen with an optional, dismissible tips header and an image gallery. The gallery
 * is filled first from a locally cached JSON file and then by a background download thread.
 * onCreate builds the list, loads the cache through FileStore, calls updateGallery when that load
 * yields a list, and then starts JsonDownloadThread with the same file path. updateGallery creates
 * its adapter and view lazily on the first call and later only swaps items, so it can be called
 * repeatedly. onResume reloads the menu items every time the screen returns.
 */
package com.zenrafen.more;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrafen.MyActivity;
import com.zenrafen.JsonDownloadThread;
import com.zenrafen.R;
import com.zenrafen.TipDismissListener;
import com.zenrafen.UpdateHandler;
import com.zenrafen.adapter.GalleryAdapter;
import com.zenrafen.adapter.MenuAdapter;
import com.zenrafen.data.FileStore;
import com.zenrafen.data.ImageLoader;
import com.zenrafen.model.MenuData;
import com.zenrafen.g.AppUtils;
import com.zenrafen.widget.MyListView;

import java.util.ArrayList;

public final class MoreActivity extends MyActivity {
	private Gallery gallery;
	private GalleryAdapter galleryAdapter;
	/**
	 * Cleared after the first updateGallery call, so the scroll offset is applied once rather than
	 * on every refresh.
	 */
	private boolean firstRun = true;
	private MenuAdapter menuAdapter;
	public Handler handler = new UpdateHandler(this);

	public final void updateGallery(ArrayList lists) {
		// The first call builds the adapter. The gallery has not been bound yet, so no change
		// notification is needed.
		if (this.galleryAdapter == null) {
			this.galleryAdapter = new GalleryAdapter(this, ImageLoader.getInstance());
			this.galleryAdapter.items = lists;
		} else {
			this.galleryAdapter.items = lists;
			this.galleryAdapter.notifyDataSetChanged();
		}

		// The gallery is looked up, bound and shown only once. Later calls reuse it and rely on
		// the adapter notification above.
		if (this.gallery == null) {
			this.gallery = ((Gallery) findViewById(R.id.gallery));
			this.gallery.setAdapter(this.galleryAdapter);
			this.gallery.setVisibility(View.VISIBLE);
		}

		// On first display, shift the gallery by 120dp
		if (this.firstRun) {
			this.gallery.scrollTo(this.gallery.getScrollX()
					+ AppUtils.getScrollOffset(this),
					this.gallery.getScrollY());
			this.firstRun = false;
		}
	}

	protected final void onCreate(Bundle vBundle) {
		super.onCreate(vBundle);
		setContentView(R.layout.more);
		setHeaderText(R.string.main_more, null, 0);
		this.menuAdapter = new MenuAdapter(this, getResources().getStringArray(
				R.array.more_list));
		SharedPreferences vSharedPreferences = getSharedPreferences("more",
				Context.MODE_PRIVATE);
		MyListView vListView = (MyListView) findViewById(R.id.list);
		View vView;

		// The tips header defaults to shown. TipDismissListener is handed the tips area and these
		// same preferences.
		if (vSharedPreferences.getBoolean("tips", true)) {
			vView = LayoutInflater.from(this).inflate(
					R.layout.more_header, null);
			LinearLayout vLinearLayout = (LinearLayout) vView
					.findViewById(R.id.tips_area);
			vLinearLayout.getBackground().setAlpha(200);
			vLinearLayout.setVisibility(View.VISIBLE);
			TextView vTextView = (TextView) vView
					.findViewById(R.id.iknow_but);
			vTextView.setOnClickListener(new TipDismissListener(this,
					vLinearLayout, vSharedPreferences));
			// Added before setAdapter on the next line, because older platform versions reject a
			// header added after the adapter is set.
			vListView.addHeaderView(vView);
		}
		vListView.setAdapter(this.menuAdapter);
		String vFileName = AppUtils.getDataPath(true) + "app_json.txt";
		ArrayList vLists = FileStore.load(vFileName);
		// A null load means there is no usable cache, and updateGallery is not called here.
		if (vLists != null) {
			updateGallery(vLists);
		}
		// Started after the cache load and given the same path, so cached items appear before any
		// download.
		new JsonDownloadThread(this, vFileName).start();
	}

	public final void onResume() {
		super.onResume();
		// Reloaded on every resume rather than once in onCreate, so changes made on other screens
		// show when returning.
		this.menuAdapter.items = MenuData.load(this);
		this.menuAdapter.notifyDataSetChanged();
	}
}
