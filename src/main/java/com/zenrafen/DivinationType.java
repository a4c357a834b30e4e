package com.zenrafen;

// divination type.
public enum DivinationType {
	// the data represents car divination.
	CAR_DIVINATION,
	// the data represents brand divination.
	BRAND_DIVINATION,
	// the data represents telephone divination.
	TELEPHONE_DIVINATION,
	// the data represents name divination.
	NAME_DIVINATION,
	// the data represents giving name divination.
	GIVING_NAME_DIVINATION,
	// the data represents dream divination.
	DREAM_DIVINATION,
	// the data represents company divination.
	COMPANY_DIVINATION,
}
