/*
 * Dispatches clicks from the share panel's icons by view id. Three ids pass the clicked view's
 * context, ShareHelper.message and a new ShareResultListener to a_2.b, a_2.a and a_2.c. The sms
 * and cancel ids swap which of the input and share layouts is shown.
 */
package com.zenrafen.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenrafen.R;

final class ShareMenuListener implements View.OnClickListener {
    RelativeLayout inputLayout;
    LinearLayout shareLayout;

    ShareMenuListener(Activity  activity) {
        super();
        // Both layouts are looked up once, so the activity's content has to be set before this
        // constructor runs.
        this.inputLayout = (RelativeLayout) activity.findViewById(R.id.input);
        this.shareLayout = (LinearLayout) activity.findViewById(R.id.share);
    }

    public final void onClick(View v) {
        // A fresh result listener is made on every click and holds the clicked view for its
        // toasts.
        ShareResultListener listener = new ShareResultListener(this, v);
        switch (v.getId()) {
        case R.id.sina_weibo:
            com.umeng.api.c.a_2.b(v.getContext(), ShareHelper.message, listener);
            break;
        case R.id.tencent_weibo:
            com.umeng.api.c.a_2.a(v.getContext(), ShareHelper.message, listener);
            break;
        // cancel and sms mirror each other, so after either one exactly one of the two layouts is
        // visible.
        case R.id.cancel:
            this.inputLayout.setVisibility(View.VISIBLE);
            this.shareLayout.setVisibility(View.GONE);
            break;
        case R.id.sms:
            this.inputLayout.setVisibility(View.GONE);
            this.shareLayout.setVisibility(View.VISIBLE);
            break;
        case R.id.preview:
            com.umeng.api.c.a_2.c(v.getContext(), ShareHelper.message, listener);
            break;
        }
    }
}
