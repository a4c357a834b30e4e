/*
 * Negative-button listener for the SMS confirm dialog; it does nothing, and the dialog closes
 * itself.
 */
package com.zenrafen.util;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {
    CancelListener() {
        super();
    }
    
    public final void onClick(DialogInterface dialog, int which) {
    }
}
