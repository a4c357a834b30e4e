/*
 * Opens the Contact activity for a result with request code 1, telling it through the
 * mDivinationType extra whether a telephone or a name divination is running.
 */
package com.zenrafen;

import android.content.Intent;
import android.view.View;

import com.zenrafen.contacts.Contact;

final class ContactPickClickListener
        implements android.view.View.OnClickListener {

    final SimpleInputActivity activity;

    ContactPickClickListener(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, Contact.class);
        // Other divination types start Contact with no mDivinationType extra.
        switch (activity.divinationType) {
            case TELEPHONE_DIVINATION:
                intent.putExtra("mDivinationType", "TELEPHONE_DIVINATION");
                break;
            case NAME_DIVINATION:
                intent.putExtra("mDivinationType", "NAME_DIVINATION");
                break;
        }
        activity.startActivityForResult(intent, 1);
    }
}
