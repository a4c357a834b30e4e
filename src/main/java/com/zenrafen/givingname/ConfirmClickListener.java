/*
 * On click, sets result code 1 on the name-giving result activity and then finishes it, with the
 * result set first so it is in place when the activity closes.
 */
package com.zenrafen.givingname;

import android.view.View;

final class ConfirmClickListener implements android.view.View.OnClickListener {

    final GivingNameDivinationResultActivity activity;

    ConfirmClickListener(GivingNameDivinationResultActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.setResult(1);
        activity.finish();
    }
}
