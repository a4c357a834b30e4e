/*
 * Lazily created single DreamProvider that supplies the dream screen title and validates keyword
 * queries.
 */
package com.zenrafen.dream;

import android.content.Context;
import android.text.TextUtils;

import com.zenrafen.DivinationInput;
import com.zenrafen.DivinationResult;
import com.zenrafen.DivinationStrategy;
import com.zenrafen.R;

public final class DreamProvider implements DivinationStrategy {
	private Context context;
	private static DreamProvider instance;
	private static Object lock = new Object();

	private DreamProvider(Context context) {

		this.context = context;
	}

	/**
	 * Double-checked under lock so one instance is created, and the context of the first caller is
	 * kept for all later ones.
	 */
	public final static DreamProvider getInstance(Context context) {

		if (instance == null)
			synchronized (lock) {
				if (instance == null)
					instance = new DreamProvider(context);
			}

		return instance;
	}

	@Override
	public final DivinationResult divine(DivinationInput query) {

		return null;
	}

	@Override
	public final String getTitle() {

		return context.getString(R.string.dream_title);
	}

	@Override
	public final boolean isValid(DivinationInput query) {

		DreamQuery input = (DreamQuery) query;

		// Accepts keywords of 1 to 6 characters: "abc" passes, while an empty or 7-character
		// keyword fails. A query that is not a DreamQuery throws ClassCastException at the cast.
		return !TextUtils.isEmpty(input.keyword) && input.keyword.length() <= 6;
	}
}
