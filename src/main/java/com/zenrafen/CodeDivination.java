package com.zenrafen;

import android.content.Context;

// code divination; accepts plates of a fixed length.
public final class CodeDivination implements DivinationStrategy {
	/**
	 * Built once by the first caller; later calls reuse it and ignore their context.
	 */
	private static CodeDivination instance;
	private static Object lock = new Object();
	/**
	 * Exact plate length required: "AB123" passes, while "AB12" and "AB1234" fail.
	 */
	private final int length = 5;
	private Context context;

	// hide the default constructor.
	private CodeDivination(Context context) {
		this.context = context;
	}

	// singleton access-point that returns singleton instance.
	public static final CodeDivination getInstance(Context context) {
		if (instance == null) {
			// lock it.
			synchronized (lock) {
				// check again. to prevent a race condition on multi
				// thread based environment.
				if (instance == null) {
					instance = new CodeDivination(context);
				}
			}
		}
		return instance;
	}

	@Override
	public final DivinationResult divine(DivinationInput input) {
		return null;
	}

	@Override
	public final String getTitle() {
		return context.getString(R.string.code_divination);
	}

	/**
	 * Takes only a CarPlateInput with a non-null serial; another input type throws
	 * ClassCastException.
	 */
	@Override
	public final boolean isValid(DivinationInput input) {
		// get plate input. the given input value to be checked.
		CarPlateInput plateInput = (CarPlateInput) input;
		// check the plate size.
		return (plateInput.serial.length() == length);
	}
}
