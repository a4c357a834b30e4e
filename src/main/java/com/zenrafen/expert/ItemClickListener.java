package com.zenrafen.expert;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Every service in the menu grid is ordered through the same form.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	private final ExpertActivity activity;

	ItemClickListener(ExpertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, ExpertFormActivity.class));
	}
}
