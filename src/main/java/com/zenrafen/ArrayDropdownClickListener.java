/*
 * Fills the shared grid with the activity's leftAdapter, shows the popup at the clicked view, and
 * installs an ArrayItemClickListener bound to that view.
 */
package com.zenrafen;

import android.view.View;

final class ArrayDropdownClickListener
        implements View.OnClickListener {

    final SimpleInputActivity activity;

    ArrayDropdownClickListener(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    public final void onClick(View view) {
        activity.gridView.setAdapter(activity.leftAdapter);
        SimpleInputActivity.showPopup(activity, view);
        activity.gridView.setOnItemClickListener(new ArrayItemClickListener(this, view));
    }
}
