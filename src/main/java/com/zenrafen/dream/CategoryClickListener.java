/*
 * Turns a tap on a category grid cell into a CATAGORY_SEARCH query and opens the result screen
 * with request code 1.
 */
package com.zenrafen.dream;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CategoryClickListener implements AdapterView.OnItemClickListener {

	final DreamDivinationInputActivity activity;

	CategoryClickListener(DreamDivinationInputActivity dreamDivinationInputActivity) {

		this.activity = dreamDivinationInputActivity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {

		DreamQuery query = new DreamQuery();

		// Categories are numbered from 1, so the first cell, position 0, sends category "1".
		query.category = String.valueOf(position + 1);

		query.searchType = SearchType.CATAGORY_SEARCH;

		final Intent intent = new Intent();

		intent.setClass(activity, DreamDivinationResultActivity.class);

		intent.putExtra("USER_INPUT", query);

		activity.startActivityForResult(intent, 1);
	}
}
