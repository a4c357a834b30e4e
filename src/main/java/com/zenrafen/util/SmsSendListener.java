package com.zenrafen.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.zenrafen.R;

import java.util.Iterator;

final class SmsSendListener implements DialogInterface.OnClickListener {
    private final Context context;
    
    SmsSendListener(Context context) {
        super();
        this.context = context;
    }
    
    /**
     * Splits the message into as many SMS parts as needed and sends each part to the last 11
     * characters of the number, so a "+86" or "86" prefix is dropped. All parts report to the same
     * broadcast.
     */
    public final void onClick(DialogInterface dialog, int which) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            Iterator iterator = smsManager.divideMessage(ShareHelper.message).iterator();
            Intent sentIntent = new Intent(context, SMSReceiver.class);
            sentIntent.setAction("SMS_SEND_ACTIOIN");
            PendingIntent sendPendingIntent = PendingIntent.getBroadcast(context, 0, sentIntent, 0);
            while (iterator.hasNext()) {
                // A number shorter than 11 characters makes substring throw. That lands in the
                // catch below.
                smsManager.sendTextMessage(ShareHelper.phoneNumber.substring(ShareHelper.phoneNumber.length() - 11), null, (String) iterator.next(), sendPendingIntent, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.toast_send_message_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
