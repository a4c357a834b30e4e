package com.zenrafen;

import android.app.Activity;
import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets through only what a phone number holds: digits and the leading "+" of "+86".
 */
public final class PhoneKeyListener extends NumberKeyListener {

	final Activity activity;

	public PhoneKeyListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected final char[] getAcceptedChars() {
		return new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+' };
	}

	public final int getInputType() {
		return InputType.TYPE_CLASS_PHONE;
	}
}
