/*
 * Closes the input activity it was built with when the bound view is clicked.
 */
package com.zenrafen;

import android.view.View;

final class FinishClickListener
        implements android.view.View.OnClickListener {

    final SimpleInputActivity activity;

    FinishClickListener(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
