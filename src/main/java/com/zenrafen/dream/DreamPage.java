/*
 * Holds either listed matches or one dream's title and detail, and state says which one
 * ResultHandler shows.
 */
package com.zenrafen.dream;

import java.util.ArrayList;

public final class DreamPage {
	public ArrayList items;
	public String title;
	public String detail;
	public DreamPageType state;
	final DreamResult owner;

	public DreamPage(DreamResult dreamResult) {

		this.owner = dreamResult;

		items = new ArrayList();
	}
}
