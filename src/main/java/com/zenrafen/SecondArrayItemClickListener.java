/*
 * Writes the picked entry of the activity's rightItems into the view that opened the popup, then
 * dismisses the popup.
 */
package com.zenrafen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class SecondArrayItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    final SecondArrayDropdownClickListener dropdownListener;
    private final View anchorView;

    SecondArrayItemClickListener(SecondArrayDropdownClickListener secondarraydropdownclicklistener, View view) {
        dropdownListener = secondarraydropdownclicklistener;
        anchorView = view;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        TextView textview = (TextView) anchorView;
        // Position i indexes rightItems directly, so rightItems must hold the same entries in the
        // same order as rightAdapter.
        textview.setText(dropdownListener.activity.rightItems[i]);
        dropdownListener.activity.popup.dismiss();
    }
}
