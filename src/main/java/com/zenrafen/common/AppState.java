package com.zenrafen.common;

import android.app.Activity;
import android.os.Message;

import com.zenrafen.pay.PaymentCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import payment.PayClient;

/** Orders and payment for the screens that sell something. */
public final class AppState {
	/** The message "what" of a payment's answer, whose obj is the answer's text. */
	public static final int PAY_RESULT = 1;

	/** A new order number: the time to the second and three random digits. */
	public static String createOrderNo() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
				+ (100 + new Random().nextInt(900));
	}

	/** Sends the callback's order to the payment service, which answers to the callback's handler. */
	public static void pay(Activity activity, PaymentCallback callback) {
		PayClient.pay(activity, callback.getPaymentInfo(), callback.getResultHandler(), PAY_RESULT);
	}

	/** Whether a payment's answer says the order was paid. */
	public static boolean isPaid(Message msg) {
		return msg.what == PAY_RESULT && String.valueOf(msg.obj).contains("paid=\"true\"");
	}
}
