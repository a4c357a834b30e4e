/*
 * Orders strings by Chinese-locale collation and reduces the collator's result to exactly -1, 0 or
 * 1; a new collator is fetched for each comparison.
 */
package com.zenrafen.util;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class ChineseComparator implements Comparator {
	@Override
	public final int compare(final Object o1, final Object o2) {
		final Collator myCollator = Collator.getInstance(Locale.CHINA);
		int compareResult = 0;

		if (myCollator.compare(o1, o2) < 0) {
			compareResult = -1;
		} else if (myCollator.compare(o1, o2) > 0) {
			compareResult = 1;
		}

		return compareResult;
	}
}
