package com.zenrafen;

public interface DivinationStrategy {
	// gets the title of the divination. the localized.
	public String getTitle();

	// check the given input can be proccessed or not.
	public boolean isValid(DivinationInput input);

	// make the divination.
	public DivinationResult divine(DivinationInput input);
}
