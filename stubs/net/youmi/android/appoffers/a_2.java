// Stand-in for the outside offers-wall SDK (not the real library): no offers can be completed, so
// the balance is 0 unless a test's own call to setBalance sets it; the wall opens nothing.
package net.youmi.android.appoffers;

import android.content.Context;

public final class a_2 {

	private static int balance;

	/** Test hook: the balance the wall reports. */
	public static void setBalance(int points) {
		balance = points;
	}

	/** Starts the SDK with the app's id and secret. */
	public static void a(Context context, String appId, String appSecret) {
	}

	/** The points earned on the wall. */
	public static int a(Context context) {
		return balance;
	}

	/** Spends points from the wall's balance; false when it is too low. */
	public static boolean a(Context context, int points) {
		if (points > balance)
			return false;
		balance -= points;
		return true;
	}

	/** Shows the offers wall. */
	public static void b(Context context) {
	}
}
