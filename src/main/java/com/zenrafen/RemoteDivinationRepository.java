/*
 * Answers text divinations by sending the input text to a remote service and parsing its XML reply
 * into a DivinationOutcome. divine opens the stream with ContentFetcher and hands it to
 * parseResponse; it returns null for empty input or on any failure. isValid checks the input
 * length beforehand, and getTitle supplies the screen heading. One instance is shared through
 * getInstance, and it keeps the Context it was first created with.
 */
package com.zenrafen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.zenrafen.http.ContentFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class RemoteDivinationRepository
        implements DivinationStrategy {
    /**
     * Shared instance, created lazily by getInstance while holding lock.
     */
    private static RemoteDivinationRepository instance;
    private static Object lock = new Object();
    private final String baseUrl = "http://service.fortune.example/android/gongsi.php?word=";
    private Context context;
    /**
     * Set from the time attribute of an appdata element during parsing.
     */
    private long updateTime;

    /**
     * Private, so instances come only from getInstance.
     */
    private RemoteDivinationRepository(Context context) {
        this.context = context;
    }

    /**
     * 获取单例
     *
     * @param context
     * @return
     */
    public static final RemoteDivinationRepository getInstance(Context context) {
        // Only the first call's context is kept; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RemoteDivinationRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Maps the children of the divination element: user_input to text, score to body, overview to
     * code and moremeaning to detail. Other tags are skipped. Returns null if the reply has no
     * divination element.
     */
    private final DivinationResult parseResponse(InputStream is)
            throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "UTF-8");
        int eventTag = parser.getEventType();

        DivinationOutcome outcome = null;
        OutcomeDetails details = null;
        while (eventTag != XmlPullParser.END_DOCUMENT) {
            String name;
            switch (eventTag) {
                case XmlPullParser.START_DOCUMENT:
                    // START_DOCUMENT is the first event, so the outcome exists before any
                    // divination tag sets its summary.
                    outcome = new DivinationOutcome();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equalsIgnoreCase("appdata")) {
                        // A missing or non-numeric time attribute makes Long.parseLong throw, and
                        // divine then returns null.
                        updateTime = Long.parseLong(parser.getAttributeValue(null, "time"));
                    } else if (name.equalsIgnoreCase("divination")) {
                        // The divination element's name attribute becomes the outcome summary; its
                        // children are then read by an inner loop that shares the parser.
                        outcome.summary = parser.getAttributeValue(null, "name");
                        details = new OutcomeDetails(Objects.requireNonNull(outcome));
                        // The inner loop starts at the current event, the divination start tag
                        // itself, which matches none of the child names and is passed over.
                        eventTag = parser.getEventType();
                        while (eventTag != XmlPullParser.END_DOCUMENT) {
                            boolean isBreak = false;
                            switch (eventTag) {
                                case XmlPullParser.START_DOCUMENT:
                                    break;
                                case XmlPullParser.START_TAG:
                                    String itemName = parser.getName();
                                    if (itemName.equalsIgnoreCase("user_input")) {
                                        // nextText consumes the child's text and stops on its end
                                        // tag, so the loop never sees child end tags and only the
                                        // closing divination tag can stop it.
                                        details.text = parser.nextText();
                                    } else if (itemName.equalsIgnoreCase("score")) {
                                        details.body = parser.nextText();
                                    } else if (itemName.equalsIgnoreCase("overview")) {
                                        details.code = parser.nextText();
                                    } else if (itemName.equalsIgnoreCase("moremeaning")) {
                                        details.detail = parser.nextText();
                                    }
                                    break;
                                case XmlPullParser.END_TAG:
                                    if (parser.getName().equalsIgnoreCase("divination")) {
                                        isBreak = true;
                                    }
                                    break;
                            }
                            // Leaves the inner loop on the closing divination tag; the outer
                            // loop's next call then moves past it.
                            if (isBreak) {
                                break;
                            }
                            eventTag = parser.next();
                        }
                        // Attached however the inner loop ends, whether at the closing tag or at
                        // the end of the document.
                        outcome.details = details;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
            }
            eventTag = parser.next();
        }
        is.close();
        return details == null ? null : outcome;
    }

    /**
     * The input is cast to TextInput, so any other input type throws ClassCastException.
     */
    public final DivinationResult divine(DivinationInput input) {
        DivinationResult result = null;
        TextInput textInput = (TextInput) input;

        // Null or empty text skips the request, and null is returned.
        if (!TextUtils.isEmpty(textInput.text)) {
            InputStream is = null;
            try {
                // The request URL is baseUrl with the input text appended.
                ContentFetcher request = new ContentFetcher(context, baseUrl
                        + textInput.text);
                is = request.openStream();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If opening the stream failed, is stays null, nothing is parsed and the result stays
            // null.
            if (is != null) {
                // The stream is closed even when parsing fails.
                try (InputStream stream = is) {
                    result = parseResponse(is);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public final String getTitle() {
        return context.getString(R.string.question_title_company);
    }

    public final boolean isValid(DivinationInput input) {
        TextInput textInput = (TextInput) input;
        // Accepts 1 to 16 characters: a 16-character text passes, while a 17-character, empty or
        // null text fails.
        return !TextUtils.isEmpty(textInput.text) && textInput.text.length() <= 16;
    }
}
