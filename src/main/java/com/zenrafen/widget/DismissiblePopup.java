/*
 * A focusable PopupWindow, as wide as the given width and as tall as its content. It calls an
 * optional listener while the popup is still showing, then closes it.
 */
package com.zenrafen.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class DismissiblePopup extends PopupWindow {
    private DismissListener dismissListener;
    
    public DismissiblePopup(View contentView, int parentWidth) {
        super(contentView, parentWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }
    
    public final void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }
    
    public final void dismiss() {
        if(dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismiss();
    }
}
