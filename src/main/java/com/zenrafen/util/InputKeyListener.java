package com.zenrafen.util;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets only the characters of a phone number into the share number field.
 */
final class InputKeyListener extends NumberKeyListener {
    final InputClickListener owner;

    InputKeyListener(InputClickListener owner) {
        super();
        this.owner = owner;
    }

    protected final char[] getAcceptedChars() {
        return new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+' };
    }

    public final int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }
}
