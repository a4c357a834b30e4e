/*
 * Sets result code 1 before finishing, so the code is delivered to the activity that started this
 * screen.
 */
package com.zenrafen;

import android.view.View;

final class ReturnClickListener
        implements View.OnClickListener {

    final SimpleResultActivity activity;

    ReturnClickListener(SimpleResultActivity simpleResultActivity) {
        activity = simpleResultActivity;
    }

    public final void onClick(View view) {
        activity.setResult(1);
        activity.finish();
    }
}
