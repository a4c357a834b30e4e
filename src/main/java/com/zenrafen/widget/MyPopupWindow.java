/*
 * PopupWindow that runs an optional DismissListener before closing. The second constructor makes a
 * focusable window of the given width and wrap-content height. The static toggle dismisses a
 * showing window. Otherwise it shows the window below the button's parent and inflates
 * popup_overlay into the activity's decor view, unless a view with id yi_menu_background is
 * already there.
 */
package com.zenrafen.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zenrafen.R;

public class MyPopupWindow extends PopupWindow {

	private DismissListener dismissCallback;

	public MyPopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyPopupWindow(View contentView, int width) {
		super(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
	}

	public final void setDismissCallback(DismissListener dismissCallback) {
		this.dismissCallback = dismissCallback;
	}

	@Override
	public void dismiss() {
		if (dismissCallback != null) {
			// The callback runs before super.dismiss, while the window is still showing.
			dismissCallback.onDismiss();
		}
		super.dismiss();
	}

	public static final void toggle(MyPopupWindow window, View button, Context context) {
		if (window != null) {
			if (!window.isShowing()) {
				window.showAsDropDown((View) button.getParent());

				// context must be an Activity, or the cast fails.
				Window w = ((Activity) context).getWindow();
				FrameLayout frameLayout = (FrameLayout) w.getDecorView();
				if (frameLayout.findViewById(R.id.yi_menu_background) == null) {
					LayoutInflater.from(context).inflate(R.layout.popup_overlay, frameLayout);
					frameLayout.invalidate();
				}
			} else {
				window.dismiss();
			}
		}
	}
}
