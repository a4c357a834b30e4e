/*
 * Runs off the UI thread to load autocomplete entries from DatabaseManager into the activity's
 * suggestions field. It then signals InputHandler with message 0 to attach them.
 */
package com.zenrafen.dream;

import android.os.Message;

import com.zenrafen.util.DatabaseManager;

final class LoadSuggestionsTask implements Runnable {

	final DreamDivinationInputActivity activity;

	LoadSuggestionsTask(DreamDivinationInputActivity dreamDivinationInputActivity) {

		this.activity = dreamDivinationInputActivity;
	}

	@Override
	public final void run() {

		this.activity.suggestions = DatabaseManager.getInstance(this.activity)
				.getPinyinAlphas();

		// With no list, no message is sent and the box stays without suggestions.
		if (this.activity.suggestions != null && !this.activity.suggestions.equals("")) {

			Message message = new Message();

			message.what = 0;

			this.activity.suggestionHandler.sendMessage(message);
		}
	}
}
