package com.zenrafen.simple;

import android.content.Context;

import com.zenrafen.MyActivity;
import com.zenrafen.common.DivinationData;
import com.zenrafen.model.BrandDivination;
import com.zenrafen.model.CarDivination;
import com.zenrafen.model.CompanyDivination;
import com.zenrafen.model.GivingNameDivination;
import com.zenrafen.model.NameDivination;
import com.zenrafen.model.TelephoneDivination;

public abstract class MySimpleActivity extends MyActivity {
	/**
	 * Returns null for any type without a case. A null type throws NullPointerException at the
	 * switch. showDivinationResult dereferences the engine, so callers need a non-null one.
	 */
	public static final DivinationData createEngine(Context vContext, DivinationType vType) {
		DivinationData vEngine = null;
		
		switch (vType) {
		case CAR_DIVINATION:
			vEngine = CarDivination.getInstance(vContext);
			break;
		case BRAND_DIVINATION:
			vEngine = BrandDivination.getInstance(vContext);
			break;
		case TELEPHONE_DIVINATION:
			vEngine = TelephoneDivination.getInstance(vContext);
			break;
		case NAME_DIVINATION:
			vEngine = NameDivination.getInstance(vContext);
			break;
		case GIVING_NAME_DIVINATION:
			vEngine = GivingNameDivination.getInstance(vContext);
			break;
		case COMPANY_DIVINATION:
			vEngine = CompanyDivination.getInstance(vContext);
			break;
		}
		
		return vEngine;
	}

	public final void showDivinationResult(DivinationData vEngine, int vType) {
		// A title resource id of 0 means the engine's title text is used instead.
		super.initTitle(0, vEngine.getTitle(), vType);
	}
}
