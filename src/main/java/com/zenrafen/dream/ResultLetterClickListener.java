/*
 * Reruns a letter search in the same result screen when an initial in the letter column is tapped,
 * instead of opening a new screen.
 */
package com.zenrafen.dream;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class ResultLetterClickListener implements AdapterView.OnItemClickListener {

	final DreamDivinationResultActivity activity;

	ResultLetterClickListener(DreamDivinationResultActivity dreamDivinationResultActivity) {

		this.activity = dreamDivinationResultActivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {

		// Changes the shared query in place, and ResultLoader reads it when startLoading runs.
		activity.query.letter = ((TextView) view).getText().toString();

		activity.query.searchType = SearchType.LETTER_SEARCH;

		activity.resultContainer.setVisibility(View.GONE);

		activity.startLoading();
	}
}
