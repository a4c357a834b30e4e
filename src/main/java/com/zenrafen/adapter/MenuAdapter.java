/*
 * Rows are inflated from menu_item, which must be a bare TextView because of the cast in getView.
 */
package com.zenrafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrafen.R;

/** A list of texts, one row each: the More screens' menu and the price popup's items. */
public class MenuAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Public so callers can swap in other texts. The list only redraws after notifyDataSetChanged.
	 */
	public String[] items;

	public MenuAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.length;
	}

	public Object getItem(int position) {
		return items[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused convertView is kept and only its text is replaced.
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false));
		view.setText(items[position]);
		return view;
	}
}
