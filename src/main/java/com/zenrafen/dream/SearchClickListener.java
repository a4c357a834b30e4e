/*
 * Starts a keyword search from the input screen, opening the result screen with KEY_SEARCH and
 * request code 1.
 */
package com.zenrafen.dream;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

final class SearchClickListener implements View.OnClickListener {

	final DreamDivinationInputActivity activity;

	SearchClickListener(DreamDivinationInputActivity dreamDivinationInputActivity) {

		this.activity = dreamDivinationInputActivity;
	}

	@Override
	public final void onClick(View v) {

		DreamQuery query = new DreamQuery();

		// Trimming first means input of only spaces counts as empty and starts nothing.
		query.keyword = activity.searchInput.getText().toString().trim();

		if (!TextUtils.isEmpty(query.keyword)) {

			query.searchType = SearchType.KEY_SEARCH;

			Intent intent = new Intent();

			intent.setClass(activity, DreamDivinationResultActivity.class);

			intent.putExtra("USER_INPUT", query);

			activity.startActivityForResult(intent, 1);
		}
	}
}
