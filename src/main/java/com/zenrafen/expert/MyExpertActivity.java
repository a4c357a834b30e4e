/*
 * Gives expert screens one header call with the expert title and the caller's image key.
 */
package com.zenrafen.expert;

import com.zenrafen.MyActivity;
import com.zenrafen.R;

public abstract class MyExpertActivity extends MyActivity {
	public final void startExpert(int imageKey) {
		super.setHeaderText(R.string.expert, null, imageKey);
	}
	
}
