/*
 * Opens the Contact screen with mDivinationType set to SHARE_MSG, so its result comes back with
 * request code 1.
 */
package com.zenrafen.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenrafen.contacts.Contact;

final class ShareClickListener implements View.OnClickListener {
    ShareClickListener() {
        super();
    }

    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(v.getContext(), Contact.class);
        intent.putExtra("mDivinationType", "SHARE_MSG");
        ((Activity)v.getContext()).startActivityForResult(intent, 1);
    }

}
