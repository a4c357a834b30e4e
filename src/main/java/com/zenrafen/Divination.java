/*
 * Maps a DivinationType to the DivinationStrategy that serves it, taking each provider from its
 * class's getInstance with the given context. The Application subclass itself only passes its
 * lifecycle calls to super.
 */
package com.zenrafen;

import android.app.Application;
import android.content.Context;

public class Divination extends Application{
	
	public static final DivinationStrategy create(Context context, DivinationType type) {
		// Stays null for any type without a case, so callers get null back. A null type makes the
		// enum switch throw NullPointerException.
		DivinationStrategy provider = null;
		switch (type) {
		case CAR_DIVINATION:
			provider = CodeDivination.getInstance(context);
			break;
		case BRAND_DIVINATION:
			provider = RemoteDivinationRepository.getInstance(context);
			break;
		case TELEPHONE_DIVINATION:
			provider = CarDivination.getInstance(context);
			break;
		case NAME_DIVINATION:
			provider = com.zenrafen.name.NameProvider.getInstance(context);
			break;
		case GIVING_NAME_DIVINATION:
			provider = com.zenrafen.givingname.GivingNameProvider.getInstance(context);
			break;
		case DREAM_DIVINATION:
			provider = com.zenrafen.dream.DreamProvider.getInstance(context);
			break;
		default:
			break;
		}
		return provider;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
