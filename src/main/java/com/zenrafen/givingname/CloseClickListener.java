/*
 * Closes the name-giving result screen when the view it is attached to is clicked, by finishing
 * the activity it was built with.
 */
package com.zenrafen.givingname;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {

    final GivingNameDivinationResultActivity activity;

    CloseClickListener(GivingNameDivinationResultActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
