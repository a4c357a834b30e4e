/*
 * SELECT_PAGE makes ResultHandler show a list, and SHOWN_PAGE makes it show one dream's detail.
 */
package com.zenrafen.dream;

public enum DreamPageType {
	SELECT_PAGE, SHOWN_PAGE,
}
