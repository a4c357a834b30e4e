package com.zenrafen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenrafen.R;

/**
 * Rows of a form list: the label, and a value text (option_value) that the row's edit fills.
 */
public final class OptionListAdapter extends ArrayAdapter<String> {
	public OptionListAdapter(Context context, String[] labels) {
		super(context, R.layout.expert_option_item, R.id.option_label, labels);
	}
}
