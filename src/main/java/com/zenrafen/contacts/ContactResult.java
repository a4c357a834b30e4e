/*
 * Wrapper whose info field holds the loaded name and phone lists.
 */
package com.zenrafen.contacts;

public final class ContactResult {

	public ContactInfo info;

}
