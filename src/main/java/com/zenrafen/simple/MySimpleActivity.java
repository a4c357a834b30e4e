/*
 * Abstract base for the simple result screens. It gives them a factory that maps a divination type
 * to an engine instance and a helper that puts the engine's title in the header.
 * GiveResultActivity and NameResultActivity call createEngine in onCreate and pass the result to
 * showDivinationResult.
 */
package com.zenrafen.simple;

import android.content.Context;

import com.zenrafen.CarDivination;
import com.zenrafen.CodeDivination;
import com.zenrafen.DivinationStrategy;
import com.zenrafen.DivinationType;
import com.zenrafen.MyActivity;
import com.zenrafen.RemoteDivinationRepository;
import com.zenrafen.givingname.GivingNameProvider;
import com.zenrafen.name.NameProvider;

public abstract class MySimpleActivity extends MyActivity {
	public static final DivinationStrategy createEngine(Context vContext, DivinationType vType) {
		// Stays null for any type without a case, so callers then get null back.
		DivinationStrategy vEngine = null;
		
		switch (vType) {
		case CAR_DIVINATION:
			vEngine = CodeDivination.getInstance(vContext);
			break;
		// BRAND and COMPANY share the same engine.
		case BRAND_DIVINATION:
			vEngine = RemoteDivinationRepository.getInstance(vContext);
			break;
		case TELEPHONE_DIVINATION:
			vEngine = CarDivination.getInstance(vContext);
			break;
		case NAME_DIVINATION:
			vEngine = NameProvider.getInstance(vContext);
			break;
		case GIVING_NAME_DIVINATION:
			vEngine = GivingNameProvider.getInstance(vContext);
			break;
		case COMPANY_DIVINATION:
			vEngine = RemoteDivinationRepository.getInstance(vContext);
			break;
		}
		
		return vEngine;
	}

	public final void showDivinationResult(DivinationStrategy vEngine, int vType) {
		// Passes header id 0 with the engine's title as the text; vType is passed through
		// unchanged.
		super.setHeaderText(0, vEngine.getTitle(), vType);
	}
}
