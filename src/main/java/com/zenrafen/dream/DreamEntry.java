package com.zenrafen.dream;

/**
 * DreamDivinationResultActivity.setResults splits these into the parallel ids and titles lists.
 */
public final class DreamEntry {
	String id;
	String title;

	public DreamEntry(String id, String title) {

		this.id = id;
		this.title = title;
	}
}
