package com.zenrafen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenrafen.R;

/**
 * The services of the expert home grid, one label each.
 */
public final class MenuGridAdapter extends ArrayAdapter<String> {
	public MenuGridAdapter(Context context) {
		super(context, R.layout.expert_grid_item, context.getResources()
				.getStringArray(R.array.expert_menu_text));
	}
}
