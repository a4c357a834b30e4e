/*
 * Turns a tap on an initial in the input screen's letter strip into a LETTER_SEARCH query and
 * opens the result screen with request code 1.
 */
package com.zenrafen.dream;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

final class LetterClickListener implements View.OnClickListener {

	final DreamDivinationInputActivity activity;

	LetterClickListener(DreamDivinationInputActivity dreamDivinationInputActivity) {

		this.activity = dreamDivinationInputActivity;
	}

	@Override
	public final void onClick(View v) {

		DreamQuery query = new DreamQuery();

		// The view is a dd_letter TextView, so its text is the letter.
		query.letter = ((TextView) v).getText().toString();

		query.searchType = SearchType.LETTER_SEARCH;

		final Intent intent = new Intent();

		intent.setClass(activity, DreamDivinationResultActivity.class);

		intent.putExtra("USER_INPUT", query);

		activity.startActivityForResult(intent, 1);
	}
}
