/*
 * On click, sets result code 1 on the name reading activity and finishes it, with the result set
 * first.
 */
package com.zenrafen.name;

import android.view.View;

final class ConfirmClickListener implements android.view.View.OnClickListener{

    final NameDivinationResultActivity activity;
    
    ConfirmClickListener(NameDivinationResultActivity a) {
        activity = a;
    }
    
    @Override
    public final void onClick(View v){
        activity.setResult(1);
        activity.finish();
    }
}
