package com.zenrafen;

// simple text input instance. this input is used as a data holder.
public final class TextInput implements DivinationInput {
	/**
	 * Package-private; it is Serializable through DivinationInput.
	 */
	String text;

	public TextInput(String text) {
		this.text = text;
	}
}
