/*
 * A background task that fetches extra detail text for a telephone divination. It calls SoapClient
 * with the mobilesoap.xml classpath resource and the input's value, then posts the text to
 * textHandler as message what 0 for ResultTextHandler to show.
 */
package com.zenrafen;

import android.os.Message;

import com.zenrafen.http.SoapClient;

import java.io.InputStream;

final class SoapFetchTask
        implements Runnable {

    final SimpleResultActivity activity;

    SoapFetchTask(SimpleResultActivity simpleResultActivity) {
        activity = simpleResultActivity;
    }

    public final void run() {
        String telString = "";
        // Other types leave telString empty, so nothing is posted.
        switch (activity.divinationType) {
            case TELEPHONE_DIVINATION:
                try {
                    // userInput must be a CarInput; otherwise the cast throws into the catch and
                    // nothing is posted.
                    CarInput carInput = (CarInput) activity.userInput;
                    InputStream is = getClass().getClassLoader()
                            .getResourceAsStream("mobilesoap.xml");
                    // 跳过返回文本的前12个字符
                    telString = SoapClient.call(is,
                            carInput.value).substring(12);
                } catch (Exception e) {
                    // Any failure, including a reply shorter than 12 characters that makes
                    // substring throw, leaves telString empty.
                    e.printStackTrace();
                }
                break;
        }
        if (telString != null && !telString.equals("")) {
            Message message = new Message();
            message.what = 0;
            message.obj = telString;
            activity.textHandler.sendMessage(message);
        }
    }
}
