/*
 * Search request sent to the result screen, where searchType picks the DatabaseManager lookup that
 * receives it.
 */
package com.zenrafen.dream;

import com.zenrafen.DivinationInput;

public final class DreamQuery implements DivinationInput {
	public String letter;
	public String id;
	public String keyword;
	public String category;
	public SearchType searchType;
}
