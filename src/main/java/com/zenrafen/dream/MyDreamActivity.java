/*
 * Gives dream screens one header call using the shared DreamState key and the caller's image key.
 */
package com.zenrafen.dream;

import com.zenrafen.MyActivity;

public abstract class MyDreamActivity extends MyActivity {
	public final void startDream(int imageKey) {
		super.setHeaderText(0, DreamState.getInstance(this).getKey(), imageKey);
	}
	
}
