/*
 * Handles the send button of the number field: it stores the trimmed text in
 * ShareHelper.phoneNumber, then opens the SMS confirm dialog if DivinationHelper.isPhoneNumber
 * accepts it and shows an error toast otherwise.
 */
package com.zenrafen.util;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrafen.R;

final class InputClickListener implements View.OnClickListener {
    private final EditText input;

    InputClickListener(EditText input) {
        super();
        this.input = input;
    }

    public final void onClick(View v) {
        this.input.setKeyListener(new InputKeyListener(this));
        // Each click replaces any earlier filters with a single cap of 15 characters.
        this.input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
        ShareHelper.phoneNumber = this.input.getText().toString().trim();
        if (DivinationHelper.isPhoneNumber(ShareHelper.phoneNumber)) {
            ShareHelper.showConfirmDialog(v.getContext());
        } else {
            Toast.makeText(v.getContext(), v.getContext().getString(R.string.toast_phonenumber_error), Toast.LENGTH_SHORT).show();
        }
    }
}
