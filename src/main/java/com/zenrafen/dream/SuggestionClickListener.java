/*
 * Input-screen counterpart of ResultSuggestionClickListener, reaching the activity through the
 * InputHandler that created it.
 */
package com.zenrafen.dream;

import android.view.View;
import android.widget.AdapterView;

import com.zenrafen.util.DivinationHelper;

final class SuggestionClickListener implements AdapterView.OnItemClickListener {

	final InputHandler handler;

	SuggestionClickListener(InputHandler inputHandler) {

		this.handler = inputHandler;
	}

	@Override
	public final void onItemClick(AdapterView arg0, View arg1, int index,
			long arg3) {
		String input = handler.activity.searchInput.getText().toString().trim();

		int startIndex = DivinationHelper.indexOfFirstChinese(input);

		// Keeps the trimmed text from startIndex on, and an index outside 0 to the length makes
		// substring throw.
		handler.activity.searchInput.setText(input.substring(startIndex));
	}
}
