package com.zenrafen.simple;

import com.zenrafen.widget.DismissListener;

/**
 * Removes the popup's background overlay when the picker popup closes.
 */
final class PopupListenerImpl implements DismissListener {

    final SimpleInputActivity activity;

    PopupListenerImpl(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    public final void onDismiss() {
        SimpleInputActivity.removeOverlay(activity);
    }
}
