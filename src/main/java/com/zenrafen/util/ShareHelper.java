/*
 * Wires an activity's input, share and menu icons to their listeners and keeps the number and
 * message in static fields that those listeners read. For SMS, InputClickListener stores
 * phoneNumber and calls showConfirmDialog, and the dialog's send button runs SmsSendListener with
 * the same static values. message is only read in this code, so it has to be set before any share
 * or send click.
 */
package com.zenrafen.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenrafen.R;

public final class ShareHelper {
    /**
     * Static, so one number is shared by the whole process until the next input click replaces it.
     */
    public static String phoneNumber;
    public static String message;
    
    public static final View.OnClickListener createShareListener() {
        return new ShareClickListener();
    }
    
    public static final View.OnClickListener createInputListener(EditText inputView) {
        return new InputClickListener(inputView);
    }
    
    public static final void bindButtons(Activity  activity, EditText inputView) {
        // One listener serves five icons and tells them apart by view id.
        ShareMenuListener menuListener = new ShareMenuListener(activity);
        ((ImageView) activity.findViewById(R.id.input_menu_icon)).setOnClickListener(createInputListener(inputView));
        ((ImageView) activity.findViewById(R.id.share_menu_icon)).setOnClickListener(new ShareClickListener());
        ((ImageView) activity.findViewById(R.id.sina_weibo)).setOnClickListener(menuListener);
        ((ImageView) activity.findViewById(R.id.preview)).setOnClickListener(menuListener);
        ((ImageView) activity.findViewById(R.id.tencent_weibo)).setOnClickListener(menuListener);
        ((ImageView) activity.findViewById(R.id.sms)).setOnClickListener(menuListener);
        ((ImageView) activity.findViewById(R.id.cancel)).setOnClickListener(menuListener);
    }
    
    /**
     * Builds the confirm text from msg_confirm_message, whose first argument is the bare number,
     * or number(name) when DatabaseManager returns a non-empty name for it.
     */
    public static final void showConfirmDialog(Context context) {
        String dialogMessage;
        String msgFormat = context.getString(R.string.msg_confirm_message);
        DatabaseManager dbManager = DatabaseManager.getInstance(context);
        String contactName = dbManager.getNameByPhone(phoneNumber);
        // Both a null name and an empty name fall back to the bare number.
        if(contactName == null || contactName.equals("")) {
            dialogMessage = String.format(msgFormat, phoneNumber, message);
        } else {
            dialogMessage = String.format(msgFormat, new StringBuilder(String.valueOf(phoneNumber)).append("(").append(contactName).append(")").toString(), message);
        }
        // Send runs SmsSendListener with this context; cancel only closes the dialog.
        new AlertDialog.Builder(context).setTitle(R.string.msg_confirm_title).setMessage(dialogMessage)
                .setPositiveButton(R.string.send, new SmsSendListener(context)).setNegativeButton(R.string.cancel, new CancelListener()).show();
    }
}
