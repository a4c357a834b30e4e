/*
 * Receives the BirthdayResult that CalculationThread sends with what 0 and hands it to showResult
 * on the thread this handler was built on.
 */
package com.zenrafen.birthday;

import android.os.Handler;
import android.os.Message;

import com.zenrafen.f.BirthdayResult;

/** Shows the reading that the calculation thread sends. */
final class ResultHandler extends Handler {
	private final BirthdayResultActivity activity;

	ResultHandler(BirthdayResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.showResult((BirthdayResult) msg.obj);
	}
}
