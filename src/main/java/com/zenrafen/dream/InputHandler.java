/*
 * Attaches loaded suggestions to the input screen's search box on the UI thread after
 * LoadSuggestionsTask signals with message 0.
 */
package com.zenrafen.dream;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.zenrafen.R;

final class InputHandler extends Handler {

	final DreamDivinationInputActivity activity;

	InputHandler(DreamDivinationInputActivity dreamDivinationInputActivity) {
		super();
		this.activity = dreamDivinationInputActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only what 0 is acted on, and LoadSuggestionsTask sends it after filling suggestions.
		switch (msg.what) {
		case 0:
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					activity,
					R.layout.auto_complete_suggestion,
					activity.suggestions);

			activity.searchInput.setAdapter(adapter);

			activity.searchInput.setCompletionHint(activity
					.getString(R.string.auto_complete_hint));

			// Picking a suggestion lets SuggestionClickListener rewrite the box's text.
			activity.searchInput
					.setOnItemClickListener(new SuggestionClickListener(this));
			break;
		}
	}
}
