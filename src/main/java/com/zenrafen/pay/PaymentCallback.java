package com.zenrafen.pay;

import android.os.Handler;

/** A screen that sells something: its order and the handler for the payment's answer. */
public interface PaymentCallback {
	Handler getResultHandler();

	String getPaymentInfo();
}
