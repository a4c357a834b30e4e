package com.zenrafen.f;

/** A birthday reading: its heading and its text. */
public final class BirthdayResult {
	public String title;
	public String content;
}
