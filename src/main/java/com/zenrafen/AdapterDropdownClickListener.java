/*
 * On a click, loads the given adapter into the activity's shared grid and shows the popup at the
 * clicked view. It then installs an item listener that writes the picked item back into that view.
 */
package com.zenrafen;

import android.view.View;
import android.widget.ArrayAdapter;

final class AdapterDropdownClickListener
        implements View.OnClickListener {

    final SimpleInputActivity activity;
    private final ArrayAdapter adapter;

    AdapterDropdownClickListener(SimpleInputActivity simpleInputActivity, ArrayAdapter arrayadapter) {
        activity = simpleInputActivity;
        adapter = arrayadapter;
    }

    public final void onClick(View view) {
        activity.gridView.setAdapter(adapter);
        SimpleInputActivity.showPopup(activity, view);
        // The grid is shared, so its item listener is replaced on every click so that picks go to
        // the view that opened this popup.
        activity.gridView.setOnItemClickListener(new AdapterItemClickListener(this, view, adapter));
    }
}
