package com.zenrafen.givingname;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenrafen.DivinationType;
import com.zenrafen.name.NameDivinationResultActivity;
import com.zenrafen.name.NameInput;

import java.net.URLDecoder;

final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final GivingNameDivinationResultActivity activity;

    ItemClickListener(GivingNameDivinationResultActivity a) {
        activity = a;
    }

    @Override
    public final void onItemClick(AdapterView aview, View v, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity, NameDivinationResultActivity.class);
        // The action and the extras below match what NameDivinationResultActivity checks in
        // onCreate.
        intent.setAction("NAME_DIVINATION_ACTION");
        // After trimming, the entry starts with the surname the user gave (URL-encoded in the
        // input) and the rest is the given name: for 欧阳, "欧阳安思" gives "欧阳" and "安思". An
        // entry shorter than the surname makes substring throw.
        String item = activity.names[position].trim();
        int length = URLDecoder.decode(activity.userInput.word).length();
        String surname = item.substring(0, length);
        String name = item.substring(length);
        NameInput data = new NameInput(surname, name);

        intent.putExtra("USER_INPUT", data);
        intent.putExtra("DIVINATION_TYPE", DivinationType.NAME_DIVINATION);
        activity.startActivity(intent);
    }
}
