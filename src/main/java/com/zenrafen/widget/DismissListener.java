/*
 * Callback that DismissiblePopup runs just before the popup closes.
 */
package com.zenrafen.widget;

public interface DismissListener {
    public void onDismiss();

}
