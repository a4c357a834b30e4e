/*
 * Holds two parallel lists, names and phones, indexed together by row position.
 */
package com.zenrafen.contacts;

import java.util.List;

public final class ContactInfo {
	
	public ContactInfo(ContactResult result) {
		this.result = result;
	}

	public List names;
	public List phones;
	final ContactResult result;
}
