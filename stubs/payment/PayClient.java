// Stand-in for the outside payment service (not the real one): it takes an order string of quoted
// key="value" pairs joined by '&', and answers, as a message to the given handler, that the order
// was not paid. No payment can be made with it.
package payment;

import android.app.Activity;
import android.os.Handler;

public final class PayClient {

	/**
	 * Answers the order with what and obj = out_trade_no="..."&paid="false"; an order without an
	 * out_trade_no or a total_fee is answered with paid="false" and an error.
	 */
	public static void pay(Activity activity, String order, Handler handler, int what) {
		String orderNo = value(order, "out_trade_no");
		String answer = "out_trade_no=\"" + orderNo + "\"&paid=\"false\"";
		if (orderNo == null || value(order, "total_fee") == null)
			answer += "&error=\"bad order\"";
		handler.obtainMessage(what, answer).sendToTarget();
	}

	private static String value(String order, String key) {
		for (String pair : order.split("&")) {
			if (pair.startsWith(key + "=\"") && pair.endsWith("\""))
				return pair.substring(key.length() + 2, pair.length() - 1);
		}
		return null;
	}
}
