/*
 * Forwards a dismiss callback to SimpleInputActivity.handlePopupDismiss, passing the activity it
 * was built with, so that activity reacts when the widget closes.
 */
package com.zenrafen;

import com.zenrafen.widget.DismissListener;

final class ActivityCallbackListener
        implements DismissListener {

    final SimpleInputActivity activity;

    ActivityCallbackListener(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    public final void onDismiss() {
        SimpleInputActivity.handlePopupDismiss(activity);
    }
}
