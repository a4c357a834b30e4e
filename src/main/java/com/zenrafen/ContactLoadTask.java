/*
 * Runs off the UI thread. It loads contacts through DatabaseManager, builds a suggestion list for
 * the current divination type, and posts it to the activity's handler as message what 0, where
 * CompletionHintHandler fills the input field's autocomplete.
 */
package com.zenrafen;

import android.content.Intent;
import android.os.Message;

import com.zenrafen.contacts.ContactResult;
import com.zenrafen.util.CopyDataService;
import com.zenrafen.util.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

final class ContactLoadTask
        implements Runnable {

    final SimpleInputActivity activity;

    ContactLoadTask(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    public final void run() {
        ContactResult contactResult = DatabaseManager.getInstance(activity).loadContacts();
        if (contactResult != null && !contactResult.equals("")) {
            try {
                ArrayList suggestions = new ArrayList();
                // Types other than telephone and name leave the list empty, but it is still
                // posted.
                switch (activity.divinationType) {
                    case TELEPHONE_DIVINATION:
                        int nameSize = contactResult.info.names.size();
                        for (int i = 0; i < nameSize; i++) {
                            // Each telephone suggestion is the phone followed by the name; for
                            // example, phone 5550100 and name Tom give 5550100Tom. phones needs at
                            // least as many entries as names, or the index error goes to the
                            // catch.
                            suggestions.add((String) contactResult.info.phones.get(i) + contactResult.info.names.get(i));
                        }
                        break;
                    case NAME_DIVINATION:
                        for (String name : (List<String>) contactResult.info.names) {
                            suggestions.add(name);
                        }
                        break;
                }

                Message message = new Message();
                message.what = 0;
                message.obj = suggestions;
                activity.handler.sendMessage(message);
            } catch (Exception e) {
                // Any exception while building or posting the list stops CopyDataService, and
                // nothing is posted.
                Intent intent = new Intent(activity, CopyDataService.class);
                activity.stopService(intent);
            }
        }
    }
}
