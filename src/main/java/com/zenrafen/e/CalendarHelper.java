package com.zenrafen.e;

import java.util.Calendar;

public final class CalendarHelper {

	/** Today as the birthday tables write a date, "M.D" (e.g. "8.1"). */
	public static String today() {
		Calendar c = Calendar.getInstance();
		return (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH);
	}
}
