/*
 * Result of a dream lookup, wrapping the one DreamPage that ResultHandler renders.
 */
package com.zenrafen.dream;

import com.zenrafen.DivinationResult;

public final class DreamResult implements DivinationResult {
	public DreamPage data;
}
