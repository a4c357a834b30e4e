package com.zenrafen;

import java.lang.reflect.Field;

/**
 * Forgets the app's singletons between tests: each keeps the context of the application it was
 * first asked from, which an earlier test's run has closed.
 */
final class Singletons {

	static void clear(Class<?>... classes) throws Exception {
		for (Class<?> c : classes) {
			Field instance = c.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}
}
