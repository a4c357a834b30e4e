/*
 * The caller sets items to the list that FileStore.load returns. Each row shows that app's name
 * and loads its icon through the shared ImageLoader.
 */
package com.zenrafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrafen.R;
import com.zenrafen.data.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/** The More screens' gallery: each app's icon and name, from the list FileStore reads. */
public final class GalleryAdapter extends BaseAdapter {
	private final Context context;
	private final ImageLoader images;
	/**
	 * Public and set from outside; while it is null the gallery shows no rows.
	 */
	public ArrayList items;

	public GalleryAdapter(Context context, ImageLoader images) {
		this.context = context;
		this.images = images;
	}

	public int getCount() {
		// A null list counts as zero items, so the gallery can be shown before the list arrives.
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false);
		// Each item is a map with "name" and "icon" keys, as FileStore builds it.
		HashMap app = (HashMap) items.get(position);
		((TextView) view.findViewById(R.id.gallery_name)).setText((String) app.get("name"));
		ImageView icon = (ImageView) view.findViewById(R.id.gallery_icon);
		// Reset to the launcher icon first, so a reused view does not show the previous app's
		// icon. ImageLoader only sets the new bitmap if the view's tag still holds this URL.
		icon.setImageResource(R.drawable.ic_launcher);
		images.load((String) app.get("icon"), icon);
		return view;
	}
}
