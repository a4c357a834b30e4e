package com.zenrafen.http;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlPullParser;

/**
 * Sends a SOAP request and returns the text of the reply's result element.
 */
public final class SoapClient {

    /**
     * The request is a SOAP envelope whose "%s" is replaced by the phone number. It is posted to
     * the address in its wsa:To header, through the proxy setting. Returns the text of the first
     * reply element whose name ends with "Result", or null when there is none.
     */
    public static String call(InputStream request, String phone) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = request.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        request.close();
        String envelope = String.format(out.toString("UTF-8"), phone);
        Matcher to = Pattern.compile("<wsa:To>(.*?)</wsa:To>").matcher(envelope);
        to.find();

        HttpPost post = new HttpPost(to.group(1));
        post.setHeader("Content-Type", "text/xml; charset=utf-8");
        post.setEntity(new StringEntity(envelope, "UTF-8"));
        // The proxy setting is system-wide, so the client needs no context.
        HttpResponse response = new ProxyHttpClient(null).execute(post);

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(response.getEntity().getContent(), "UTF-8");
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getName().endsWith("Result")) {
                return parser.nextText();
            }
        }
        return null;
    }
}
