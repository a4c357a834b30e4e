package com.zenrafen;

// vehicle input entity is used as a data holder.
public final class CarInput implements DivinationInput {
	/**
	 * Public and mutable; it is Serializable through DivinationInput.
	 */
	public String value;

	public CarInput(String value) {
		this.value = value;
	}
}
