package com.zenrafen.f;

import java.io.Serializable;

/** The birthday asked about: month (1 to 12) and day. */
public final class UserInput implements Serializable {
	private static final long serialVersionUID = 1L;
	public final int month;
	public final int day;

	public UserInput(int month, int day) {
		this.month = month;
		this.day = day;
	}
}
