/*
 * Shows a short toast for each of four result values passed to a, using the clicked view's
 * context. Only UPDATED also calls DivinationHelper.addPoints with 5.
 */
package com.zenrafen.util;

import android.view.View;
import android.widget.Toast;

import com.zenrafen.R;

final class ShareResultListener implements com.umeng.api.c.b {
    /**
     * The clicked share icon; its context is used for every toast and for addPoints.
     */
    private final View view;
    final ShareMenuListener owner;

    ShareResultListener(ShareMenuListener owner, View view) {
        super();
        this.owner = owner;
        this.view = view;
    }

    /**
     * Any value without a case below produces no feedback at all.
     */
    public final void a(com.umeng.api.c.d result) {
        switch (result) {
        case REPEATED:
        {
            Toast.makeText(this.view.getContext(), this.view.getContext().getString(R.string.toast_share_repeat), Toast.LENGTH_SHORT).show();
            break;
        }
        case UPDATED:
        {
            Toast.makeText(this.view.getContext(), this.view.getContext().getString(R.string.toast_share_success), Toast.LENGTH_SHORT).show();
            // Points are added only in this case, so a REPEATED result shows its toast and adds
            // nothing.
            DivinationHelper.addPoints(this.view.getContext(), 5);
            break;
        }
        case NETWORK_UNAVAILABLE:
        {
            Toast.makeText(this.view.getContext(), this.view.getContext().getString(R.string.toast_share_network_unavailable), Toast.LENGTH_SHORT).show();
            break;
        }
        case SEND_TIME_EXTENDS_LIMIT:
        {
            Toast.makeText(this.view.getContext(), this.view.getContext().getString(R.string.toast_share_send_time_extends_limit), Toast.LENGTH_SHORT).show();
            break;
        }
        default:
            break;
        }
    }
}
