package com.zenrafen.simple;

import android.content.Intent;
import android.view.View;

import com.zenrafen.expert.ExpertActivity;

/**
 * The picture under the suggested names opens the expert naming service.
 */
final class ImageClickListener implements View.OnClickListener {

    final GiveResultActivity activity;

    ImageClickListener(GiveResultActivity giveResultActivity) {
        activity = giveResultActivity;
    }

    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, ExpertActivity.class));
    }
}
