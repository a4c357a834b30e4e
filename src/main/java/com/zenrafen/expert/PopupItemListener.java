package com.zenrafen.expert;

import com.zenrafen.widget.DismissListener;

/**
 * Removes the dimming layer when a form popup closes.
 */
final class PopupItemListener implements DismissListener {
	private final ExpertFormActivity activity;

	PopupItemListener(ExpertFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		ExpertFormActivity.removeOverlay(activity);
	}
}
