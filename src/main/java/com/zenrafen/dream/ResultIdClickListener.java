/*
 * Handles a tap on a title in a result list by opening a new result screen for that entry's id,
 * with ID_SEARCH and request code 1.
 */
package com.zenrafen.dream;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zenrafen.R;
import com.zenrafen.util.DivinationHelper;

final class ResultIdClickListener implements AdapterView.OnItemClickListener {

	final DreamDivinationResultActivity activity;

	ResultIdClickListener(DreamDivinationResultActivity dreamDivinationResultActivity) {

		this.activity = dreamDivinationResultActivity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {

		// When hasEnoughPoints(activity, 2) returns true, nothing opens. A warning toast is shown
		// instead, and allowSelect limits it to the first such tap.
		if (DivinationHelper.hasEnoughPoints(activity, 2)) {

			if (activity.allowSelect) {

				Toast.makeText(
						activity,
						activity.getString(R.string.info_beans_unspent),
						Toast.LENGTH_LONG).show();

				activity.allowSelect = false;
			}
		} else {

			final Intent intent = new Intent();

			intent.setClass(v.getContext(),
					DreamDivinationResultActivity.class);

			intent.setAction("DREAM_DIVINATION_ACTION");

			DreamQuery query = new DreamQuery();

			// position indexes ids because setResults fills ids and titles in the same order.
			query.id = (String) activity.ids.get(position);

			query.searchType = SearchType.ID_SEARCH;

			intent.putExtra("USER_INPUT", query);

			activity.startActivityForResult(intent, 1);
		}
	}
}
