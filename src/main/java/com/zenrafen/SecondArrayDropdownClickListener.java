/*
 * Fills the shared grid with the activity's rightAdapter, shows the popup at the clicked view, and
 * installs a SecondArrayItemClickListener bound to that view.
 */
package com.zenrafen;

import android.view.View;

final class SecondArrayDropdownClickListener
        implements View.OnClickListener {

    final SimpleInputActivity activity;

    SecondArrayDropdownClickListener(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    public final void onClick(View view) {
        activity.gridView.setAdapter(activity.rightAdapter);
        SimpleInputActivity.showPopup(activity, view);
        activity.gridView.setOnItemClickListener(new SecondArrayItemClickListener(this, view));
    }
}
