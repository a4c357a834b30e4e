package com.zenrafen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenrafen.R;

/**
 * The steps of the expert service, in order.
 */
public final class ProcessGridAdapter extends ArrayAdapter<String> {
	public ProcessGridAdapter(Context context) {
		super(context, R.layout.expert_grid_item, context.getResources()
				.getStringArray(R.array.expert_process_text));
	}
}
