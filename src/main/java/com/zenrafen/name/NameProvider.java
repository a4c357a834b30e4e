/*
 * Fetches a reading for one name from a web service and parses the XML reply into NameData. divine
 * sends the surname and given name, parses the stream, then looks up a saved phone number for the
 * returned name in the local database; fetch or parse failures are printed and give null. One
 * instance is shared, built from the first Context given to getInstance, and it also serves the
 * title and the length and script check on input.
 */
package com.zenrafen.name;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.zenrafen.DivinationInput;
import com.zenrafen.DivinationResult;
import com.zenrafen.DivinationStrategy;
import com.zenrafen.R;
import com.zenrafen.http.ContentFetcher;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class NameProvider implements DivinationStrategy {

    /**
     * Ends in "?" so divine can append the query directly.
     */
    private final String url = "http://service.fortune.example/android/xingming.php?";

    private static NameProvider instance;
    private static Object lock = new Object();

    private long lastUpdateTime;
    private Context context;

    private NameProvider(Context c) {
        context = c;
    }

    /**
     * Get an instance of the NameProvider instance.
     * 
     * @return the NameProvider instance.
     */
    public static final NameProvider getInstance(Context c) {
        // Later calls return the existing instance and ignore their Context; the lock is taken
        // only while none exists.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NameProvider(c);
                }
            }
        }
        return instance;
    }

    /**
     * A reply without a divination element gives data whose detail is null, which LoadTask reports
     * as message 11.
     */
    private final NameData parseResponse(InputStream instream) throws IOException, XmlPullParserException {
        NameData data = null;

        final XmlPullParser parser = Xml.newPullParser();
        parser.setInput(instream, "UTF-8");
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_DOCUMENT:
                data = new NameData(this);
                break;
            case XmlPullParser.START_TAG:
                String tagName = parser.getName();
                if (tagName.equalsIgnoreCase("appdata")) {
                    // A missing or non-numeric time attribute makes parseLong throw, and divine
                    // then returns null.
                    lastUpdateTime = Long.parseLong(parser.getAttributeValue(null, "time"));
                } else if (tagName.equalsIgnoreCase("divination")) {
                    data.title = parser.getAttributeValue(null, "name");
                    NameDetail detail = new NameDetail(this);
                    // The inner loop starts on the divination start tag and reads until its end
                    // tag; each known child tag fills one field and a repeated tag overwrites it,
                    // except listitem, which appends.
                    eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                        case XmlPullParser.START_TAG:
                            tagName = parser.getName();
                            if (tagName.equalsIgnoreCase("user_input")) {
                                detail.name = parser.nextText();
                            } else if (tagName.equalsIgnoreCase("pinyin")) {
                                detail.pinyin = parser.nextText();
                            } else if (tagName.equalsIgnoreCase("score")) {
                                detail.score = parser.nextText();
                            } else if (tagName.equalsIgnoreCase("wuge")) {
                                detail.wuge = parser.nextText();
                            } else if (tagName.equalsIgnoreCase("listitem")) {
                                // Java evaluates arguments left to right, so the name attribute is
                                // read while the parser is still on the start tag, before nextText
                                // moves it on.
                                detail.addItem(parser.getAttributeValue(null, "name"), parser.nextText());
                            } else if (tagName.equalsIgnoreCase("sancai_content")) {
                                detail.sancai = parser.nextText();
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            tagName = parser.getName();
                            // leave the inner loop at the end of the divination element
                            if (tagName.equalsIgnoreCase("divination")) {
                                eventType = XmlPullParser.END_DOCUMENT;
                            }
                            break;
                        }
                        // Skipped once the end is forced, so the outer loop's next call moves past
                        // the divination end tag.
                        if (eventType != XmlPullParser.END_DOCUMENT)
                            eventType = parser.next();
                    }
                    data.detail = detail;
                }

                break;
            case XmlPullParser.END_TAG:
                tagName = parser.getName();
                if (tagName.equalsIgnoreCase("appdata")) {
                }
                break;
            }

            eventType = parser.next();
        }
        instream.close();
        return data;
    }

    /**
     * Surname 欧阳 and given name 安思 give "word1=欧阳&word2=安思", appended without encoding. Returns
     * null when the stream cannot be opened or parsing throws.
     */
    @Override
    public final DivinationResult divine(final DivinationInput userInput) {
        NameData result = null;
        InputStream data = null;
        NameInput input = (NameInput) userInput;
        try {
            final String params = "word1=" + input.surname + "&word2=" + input.givenName;
            ContentFetcher httpRequest = new ContentFetcher(context, url + params);
            data = httpRequest.openStream();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data != null) {

            // The stream is closed even when parsing fails.
            try (InputStream stream = data) {
                result = parseResponse(data);

                // This runs after result is assigned, so a failed lookup is caught and the
                // parsed data is still returned.
                String number = DatabaseManager.getInstance(context).getPhoneByName(result.detail.name);
                // With no saved number, savedNumber stays null and NameHandler leaves the phone
                // field unchanged.
                if (number != null) {
                    result.detail.savedNumber = number;
                }

            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    @Override
    public final String getTitle() {
        return context.getString(R.string.name_divination);
    }

    /**
     * Accepts a surname of 1 or 2 characters and a given name of 1 to 3, all Chinese per
     * DivinationHelper; 欧阳 with 安思 passes, while a 4-character given name fails. Null fields fail
     * the isEmpty checks rather than throwing.
     */
    @Override
    public final boolean isValid(final DivinationInput userInput) {
        NameInput input = (NameInput) userInput;
        return !TextUtils.isEmpty(input.surname) && !TextUtils.isEmpty(input.givenName)
                && input.surname.length() > 0 && input.surname.length() < 3 && input.givenName.length() > 0
                && input.givenName.length() < 4 && DivinationHelper.isAllChinese(input.givenName)
                && DivinationHelper.isAllChinese(input.surname);
    }
}
