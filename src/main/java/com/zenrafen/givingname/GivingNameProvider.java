/*
 * Fetches name suggestions from a web service and parses the XML reply into GivingNameData. divine
 * builds the query from the input, opens the stream with ContentFetcher and hands it to
 * parseResponse; a failure in either step is printed and yields null. One instance is shared,
 * built from the first Context passed to getInstance, and it also supplies the screen title and
 * the input check.
 */
package com.zenrafen.givingname;

import android.content.Context;
import android.util.Xml;

import com.zenrafen.DivinationInput;
import com.zenrafen.DivinationResult;
import com.zenrafen.DivinationStrategy;
import com.zenrafen.R;
import com.zenrafen.http.ContentFetcher;
import com.zenrafen.util.DivinationHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GivingNameProvider implements DivinationStrategy {

    /**
     * Ends in "?" so divine can append the query directly.
     */
    private final String url = "http://service.fortune.example/android/qiming.php?";

    private static GivingNameProvider instance;
    private static Object lock = new Object();

    private long lastUpdateTime;
    private Context context;

    private GivingNameProvider(Context c) {
        context = c;
    }

    /**
     * Get an instance of the GivingNameProvider instance.
     * 
     * @return the GivingNameProvider instance.
     */
    public static final GivingNameProvider getInstance(Context c) {
        // The lock is taken only while no instance exists; later calls return the existing one and
        // ignore their Context.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new GivingNameProvider(c);
                }
            }
        }
        return instance;
    }

    /**
     * A reply without a divination element yields data whose result is null, which LoadTask treats
     * as a failure.
     */
    private final GivingNameData parseResponse(InputStream instream) throws IOException, XmlPullParserException {
        GivingNameData data = null;

        final XmlPullParser parser = Xml.newPullParser();
        parser.setInput(instream, "UTF-8");
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_DOCUMENT:
                data = new GivingNameData(this);
                break;
            case XmlPullParser.START_TAG:
                String tagName = parser.getName();
                if (tagName.equalsIgnoreCase("appdata")) {
                    // A missing or non-numeric time attribute makes parseLong throw, and divine
                    // then returns null.
                    lastUpdateTime = Long.parseLong(parser.getAttributeValue(null, "time"));
                } else if (tagName.equalsIgnoreCase("divination")) {
                    data.name = parser.getAttributeValue(null, "name");
                    GivingNameItems res = new GivingNameItems(this);
                    // The inner loop starts on the divination start tag itself and reads up to its
                    // end tag, so result tags outside it are ignored; a later result tag replaces
                    // the earlier names.
                    eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                        case XmlPullParser.START_TAG:
                            tagName = parser.getName();
                            if (tagName.equalsIgnoreCase("result")) {
                                res.setResults(parser.nextText());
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
                        // Skipped once the end is forced, so the outer loop's own next call moves
                        // past the divination end tag.
                        if (eventType != XmlPullParser.END_DOCUMENT)
                            eventType = parser.next();
                    }
                    data.result = res;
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
     * The fields are joined as they are, e.g. sexType 1, years 2 and word W give
     * "SexType=1&Years=2&word=W"; ItemClickListener URL-decodes word, so it is expected to arrive
     * encoded. Returns null when the stream cannot be opened or parsing throws.
     */
    @Override
    public final DivinationResult divine(final DivinationInput userInput) {
        GivingNameData result = null;
        InputStream data = null;
        GivingNameDivinationInput input = (GivingNameDivinationInput) userInput;
        try {
            final String params = "SexType=" + input.sexType + "&Years=" + input.years + "&word=" + input.word;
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
        return context.getString(R.string.name_giving_divination);
    }

    /**
     * Needs a non-empty word made only of Chinese characters, as judged by DivinationHelper; a
     * null word throws.
     */
    @Override
    public final boolean isValid(final DivinationInput userInput) {
        GivingNameDivinationInput input = (GivingNameDivinationInput) userInput;

        return input.word.length() > 0 && DivinationHelper.isAllChinese(input.word) ;
    }
}
