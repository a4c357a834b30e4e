/*
 * Closes the result activity on a click; it is attached to the back button once a result is shown.
 */
package com.zenrafen;

import android.view.View;

final class BackClickListener
        implements View.OnClickListener {

    final SimpleResultActivity activity;

    BackClickListener(SimpleResultActivity simpleResultActivity) {
        activity = simpleResultActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
