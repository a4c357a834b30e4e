/*
 * Starts a keyword search from the result screen by opening a new result screen with KEY_SEARCH
 * and request code 1.
 */
package com.zenrafen.dream;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

final class ResultSearchClickListener implements View.OnClickListener {

	final DreamDivinationResultActivity activity;

	ResultSearchClickListener(DreamDivinationResultActivity dreamDivinationResultActivity) {

		this.activity = dreamDivinationResultActivity;
	}

	@Override
	public final void onClick(View v) {

		DreamQuery query = new DreamQuery();

		// The text is not trimmed here, so input of only spaces is not empty and still starts a
		// search.
		query.keyword = activity.searchInput.getText().toString();

		if (!TextUtils.isEmpty(query.keyword)) {

			query.searchType = SearchType.KEY_SEARCH;

			Intent intent = new Intent();

			intent.setClass(activity, DreamDivinationResultActivity.class);

			intent.putExtra("USER_INPUT", query);

			activity.startActivityForResult(intent, 1);
		}
	}

}
