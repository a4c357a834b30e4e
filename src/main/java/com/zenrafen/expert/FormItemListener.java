package com.zenrafen.expert;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenrafen.R;

/**
 * A row of an option list edits form value key + row, shown in the row's value text.
 */
final class FormItemListener implements AdapterView.OnItemClickListener {
	private final ExpertFormActivity activity;
	private final int key;

	FormItemListener(ExpertFormActivity activity, int key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ExpertFormActivity.showEditDialog(activity,
				(TextView) view.findViewById(R.id.option_value), key + position);
	}
}
