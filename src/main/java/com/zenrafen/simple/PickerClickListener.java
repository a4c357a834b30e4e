/*
 * Ties one input field to the activity's shared picker popup. A click points the activity's
 * gridView at this listener's adapter and at this listener, then toggles popupWindow. So the field
 * clicked last decides which list is shown and where a pick goes.
 */
package com.zenrafen.simple;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrafen.widget.MyPopupWindow;

/**
 * Opens the popup grid with one list. The picked item goes to the TextView when locInput is true,
 * otherwise to the EditText, and the popup closes.
 */
final class PickerClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

    final SimpleInputActivity activity;
    private final ArrayAdapter adapter;
    private final boolean locInput;
    private final TextView view;
    private final EditText edit;

    PickerClickListener(SimpleInputActivity simpleInputActivity, ArrayAdapter adapter,
            boolean locInput, TextView view, EditText edit) {
        activity = simpleInputActivity;
        this.adapter = adapter;
        this.locInput = locInput;
        this.view = view;
        this.edit = edit;
    }

    public final void onClick(View v) {
        // The grid belongs to the activity, not to this field, so its adapter and item listener
        // are set again on each click, before the popup opens.
        activity.gridView.setAdapter(adapter);
        activity.gridView.setOnItemClickListener(this);
        MyPopupWindow.toggle(activity.popupWindow, v, activity);
    }

    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        // The grid shows this adapter, so position indexes it; its items must be text for the
        // cast.
        CharSequence item = (CharSequence) adapter.getItem(position);
        if (locInput) {
            view.setText(item);
        } else {
            edit.setText(item);
        }
        activity.popupWindow.dismiss();
    }
}
