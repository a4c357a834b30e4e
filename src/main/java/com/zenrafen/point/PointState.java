package com.zenrafen.point;

/** The points present's state, shared by PresentPointService and PointHelpActivity. */
public final class PointState {
	/** Whether PresentPointService is counting down to a present. */
	public static boolean isPresenting;
	/** The minutes left to the present when the service last stopped. */
	public static int presentMinutes;
}
