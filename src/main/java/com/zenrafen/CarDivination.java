package com.zenrafen;

import android.content.Context;

import com.zenrafen.util.DivinationHelper;

// car divination; validates the input but gives no result itself.
public final class CarDivination implements DivinationStrategy {
	/**
	 * Built once by the first caller; later calls get the same instance whatever context they
	 * pass.
	 */
	private static CarDivination instance;
	private static Object lock = new Object();
	private Context context;

	// hide the default constructor.
	private CarDivination(Context context) {
		// The first caller's context is kept for the life of the process and backs getTitle().
		this.context = context;
	}

	// singleton access-point that returns singleton instance.
	public static final CarDivination getInstance(Context context) {
		if (instance == null) {
			// lock it.
			synchronized (lock) {
				// check again to prevent race condition.
				if (instance == null) {
					instance = new CarDivination(context);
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
		return context.getString(R.string.car_divination);
	}

	/**
	 * Takes only a CarInput; any other input type throws ClassCastException. A value passes only
	 * if DivinationHelper.isPhoneNumber accepts it.
	 */
	@Override
	public final boolean isValid(DivinationInput input) {
		// get the car input.
		CarInput carInput = (CarInput) input;
		// validates the input value.
		return DivinationHelper.isPhoneNumber(carInput.value);
	}
}
