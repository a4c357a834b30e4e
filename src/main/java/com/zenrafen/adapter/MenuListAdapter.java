package com.zenrafen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenrafen.R;

/**
 * The notes listed under the expert home grid.
 */
public final class MenuListAdapter extends ArrayAdapter<String> {
	public MenuListAdapter(Context context) {
		super(context, R.layout.expert_list_item, context.getResources()
				.getStringArray(R.array.expert_list_text));
	}
}
