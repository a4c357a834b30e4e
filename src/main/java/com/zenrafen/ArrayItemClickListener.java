/*
 * Writes the picked entry of the activity's leftItems into the view that opened the popup, then
 * dismisses the popup.
 */
package com.zenrafen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class ArrayItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    final ArrayDropdownClickListener dropdownListener;
    private final View anchorView;

    ArrayItemClickListener(ArrayDropdownClickListener arraydropdownclicklistener, View view) {
        dropdownListener = arraydropdownclicklistener;
        anchorView = view;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        TextView textview = (TextView) anchorView;
        // Position i indexes leftItems directly, so leftItems must hold the same entries in the
        // same order as leftAdapter.
        textview.setText(dropdownListener.activity.leftItems[i]);
        dropdownListener.activity.popup.dismiss();
    }
}
