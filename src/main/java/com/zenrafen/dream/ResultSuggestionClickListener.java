/*
 * After a suggestion is picked on the result screen, rewrites the search box to the part starting
 * at the index from DivinationHelper.indexOfFirstChinese.
 */
package com.zenrafen.dream;

import android.view.View;
import android.widget.AdapterView;

import com.zenrafen.util.DivinationHelper;

final class ResultSuggestionClickListener implements AdapterView.OnItemClickListener {

	final DreamDivinationResultActivity activity;

	ResultSuggestionClickListener(DreamDivinationResultActivity dreamDivinationResultActivity) {

		this.activity = dreamDivinationResultActivity;
	}

	@Override
	public final void onItemClick(AdapterView arg0, View arg1, int index,
			long arg3) {
		String input = activity.searchInput.getText().toString().trim();

		int startIndex = DivinationHelper.indexOfFirstChinese(input);

		// startIndex must lie between 0 and the trimmed length, or substring throws.
		activity.searchInput.setText(input.substring(startIndex));
	}
}
