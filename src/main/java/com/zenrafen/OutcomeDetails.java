/*
 * Holds the text fields of a divination outcome, with a link back to that outcome.
 */
package com.zenrafen;

/**
 * Represents a divination outcome details.
 */
public final class OutcomeDetails {
	final DivinationOutcome outcome;

	public OutcomeDetails(DivinationOutcome outcome) {
		this.outcome = outcome;
	}

	public String text;
	public String body;
	public String code;
	public String detail;
	public String note;
}
