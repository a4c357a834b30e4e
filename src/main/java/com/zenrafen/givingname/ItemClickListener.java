package com.zenrafen.givingname;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenrafen.DivinationType;
import com.zenrafen.name.NameDivinationResultActivity;
import com.zenrafen.name.NameInput;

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
        // After trimming, the first character is the surname and the rest is the given name: "
        // 王小明" gives "王" and "小明". An empty entry makes substring(0, 1) throw.
        String item = activity.names[position].trim();
        String surname = item.substring(0, 1);
        String name = item.substring(1);
        NameInput data = new NameInput(surname, name);

        intent.putExtra("USER_INPUT", data);
        intent.putExtra("DIVINATION_TYPE", DivinationType.NAME_DIVINATION);
        activity.startActivity(intent);
    }
}
