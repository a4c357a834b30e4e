package com.zenrafen.expert;

final class ExpertState {
	// First-start date, as ExpertActivity keeps it in prefs firstStart
	static String date;
}
