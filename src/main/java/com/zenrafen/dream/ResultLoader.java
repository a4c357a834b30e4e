/*
 * Background job that runs the activity's current query against DatabaseManager and posts the
 * DreamResult to resultHandler for display on the UI thread.
 */
package com.zenrafen.dream;

import android.os.Message;

import com.zenrafen.util.DatabaseManager;

final class ResultLoader implements Runnable {

	final DreamDivinationResultActivity activity;

	ResultLoader(DreamDivinationResultActivity dreamDivinationResultActivity) {

		this.activity = dreamDivinationResultActivity;
	}

	@Override
	public final void run() {
		DreamResult result = null;

		// Each SearchType maps to exactly one DatabaseManager lookup.
		switch (activity.query.searchType) {
		case KEY_SEARCH:
			result = DatabaseManager.getInstance(activity).searchDreamByKeyword(
					activity.query);
			break;
		case LETTER_SEARCH:
			result = DatabaseManager.getInstance(activity).searchDreamByAlpha(
					activity.query);

			break;
		case CATAGORY_SEARCH:
			result = DatabaseManager.getInstance(activity).getDreamsBySort(
					activity.query);
			break;
		case ID_SEARCH:
			result = DatabaseManager.getInstance(activity).getDreamById(
					activity.query);
			break;
		}

		// A null result sends nothing, so no message reaches ResultHandler and the result area
		// stays hidden.
		if (result != null) {

			Message msg = new Message();

			msg.obj = result;

			activity.resultHandler.sendMessage(msg);
		}
	}
}
