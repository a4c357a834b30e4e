package com.zenrafen.simple;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets through only what a phone number holds: digits and the leading "+" of "+86".
 */
final class PhoneKeyListener extends NumberKeyListener {

    final SimpleInputActivity activity;

    PhoneKeyListener(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    @Override
    protected final char[] getAcceptedChars() {
        return new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+' };
    }

    public final int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }
}
