/*
 * Closes the result activity on a click; onCreate attaches it to the back button before any result
 * arrives.
 */
package com.zenrafen;

import android.view.View;

final class CloseClickListener
        implements View.OnClickListener {

    final SimpleResultActivity activity;

    CloseClickListener(SimpleResultActivity simpleResultActivity) {
        activity = simpleResultActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
