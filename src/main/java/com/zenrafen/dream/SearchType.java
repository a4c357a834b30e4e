/*
 * Chooses the DatabaseManager lookup in ResultLoader and the list layout in ResultHandler.
 */
package com.zenrafen.dream;

public enum SearchType {
	KEY_SEARCH, LETTER_SEARCH, CATAGORY_SEARCH, ID_SEARCH
}
