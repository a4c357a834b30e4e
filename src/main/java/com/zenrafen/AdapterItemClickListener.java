/*
 * Handles a pick in the popup grid opened by AdapterDropdownClickListener. The adapter item at the
 * clicked position becomes the text of the view that opened the popup, and then the shared popup
 * is dismissed.
 */
package com.zenrafen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class AdapterItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    final AdapterDropdownClickListener dropdownListener;
    private final View anchorView;
    private final ArrayAdapter adapter;

    AdapterItemClickListener( AdapterDropdownClickListener adapterdropdownclicklistener, View view, ArrayAdapter arrayadapter) {
        dropdownListener = adapterdropdownclicklistener;
        anchorView = view;
        adapter = arrayadapter;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The anchor must be a TextView, or this cast throws.
        TextView textview = (TextView) anchorView;
        textview.setText((CharSequence) adapter.getItem(i));
        dropdownListener.activity.popup.dismiss();
    }
}
