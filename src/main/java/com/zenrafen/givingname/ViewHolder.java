/*
 * Holds the two TextViews of one result row so recycled rows skip findViewById.
 */
package com.zenrafen.givingname;

import android.widget.TextView;

final class ViewHolder {
    final GivingNameDivinationResultActivity activity;


    ViewHolder(GivingNameDivinationResultActivity a) {
        activity = a;
    }
    TextView titleView;
    TextView detailView;
}
