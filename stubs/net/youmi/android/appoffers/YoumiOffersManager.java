// Stand-in for the outside offers-wall SDK under its other name (not the real library): the wall
// opens nothing; its balance is a_2's, 0 unless a test's own call sets it.
package net.youmi.android.appoffers;

import android.content.Context;

public final class YoumiOffersManager {

	/** Shows the offers wall. */
	public static void showOffers(Context context, int type) {
		a_2.b(context);
	}
}
