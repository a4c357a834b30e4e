package com.zenrafen;

// simple text input instance. this input is used as a data holder.
public final class TextInput implements DivinationInput {
	/**
	 * Public, so the input screens can encode it; it is Serializable through DivinationInput.
	 */
	public String text;

	public TextInput(String text) {
		this.text = text;
	}
}
