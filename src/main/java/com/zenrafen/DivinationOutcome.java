package com.zenrafen;

// this class represents a details oriented output.
public final class DivinationOutcome implements DivinationResult {
	public String summary;
	/**
	 * The worker reads details.text, so this must be non-null for any outcome it receives.
	 */
	public OutcomeDetails details;
}
