/*
 * Shows the first letter of the first visible contact's pinyin while the list scrolls, and hides
 * it when scrolling stops.
 */
package com.zenrafen.contacts;

import android.view.View;
import android.widget.AbsListView;

import com.zenrafen.util.DivinationHelper;

final class ScrollListener implements AbsListView.OnScrollListener {
	boolean scrollStarted;
	final Contact contact;
	
	ScrollListener(Contact contact) {
		this.contact = contact;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Stays false until the first scroll-state change, so calls made while the list is being
		// laid out, before any user scroll, leave the overlay alone.
		if(scrollStarted) {
			contact.floatingLetter.setText(DivinationHelper.toPinyin((String) contact.result.info.names.get(firstVisibleItem)).substring(0, 1));
			contact.floatingLetter.setVisibility(View.VISIBLE);
		}
	}


	public final void onScrollStateChanged(AbsListView arg0, int scrollState) {
		scrollStarted = true;
		if(scrollState == SCROLL_STATE_IDLE) {
			contact.floatingLetter.setVisibility(View.INVISIBLE);
		}
	}
}
