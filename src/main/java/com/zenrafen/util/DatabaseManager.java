/*
 * Serves the app's bundled SQLite database. resetDatabase rebuilds 1518.db in the databases folder
 * from four asset parts, and the query methods read the dream, pinyin, number-reading, car-address
 * and contacts tables through the shared DbHelper. The dream, pinyin and number tables each come
 * in Traditional and Simple variants, picked on every call by whether the default locale's country
 * is TW. Each query method opens the helper's database, keeps its cursor in the shared cursor
 * field, then closes both before returning, so two calls running at once would share one cursor
 * field. searchDreamByKeyword hands off to searchDreamByAlpha or getDreamById, and the contacts
 * methods fill and read the contacts table.
 */
package com.zenrafen.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.zenrafen.CarInput;
import com.zenrafen.CarPlateInput;
import com.zenrafen.DivinationInput;
import com.zenrafen.DivinationOutcome;
import com.zenrafen.OutcomeDetails;
import com.zenrafen.R;
import com.zenrafen.contacts.ContactInfo;
import com.zenrafen.contacts.ContactResult;
import com.zenrafen.dream.DreamEntry;
import com.zenrafen.dream.DreamPage;
import com.zenrafen.dream.DreamPageType;
import com.zenrafen.dream.DreamQuery;
import com.zenrafen.dream.DreamResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class DatabaseManager {
    /**
     * Set once under lock by getInstance; volatile so a thread that skips the lock still sees a
     * fully built instance.
     */
    private static volatile DatabaseManager instance = null;
    /**
     * Guards only the first creation of the instance.
     */
    private static Object lock = new Object();
    /**
     * Static, so every method reaches the same helper that the single constructor run created.
     */
    private static DbHelper dbHelper = null;
    /**
     * The folder where DbHelper opens "1518.db" (the context's databases folder), set by
     * resetDatabase; copyAssetDatabase writes the file into it.
     */
    private String dbPath;
    /**
     * Part numbers are appended directly after "00", so only single-digit indexes give the names
     * the copy loop opens.
     */
    private final int startIndex = 1;
    private final int endIndex = 4;
    /**
     * Set by getCarResult from the matched car code and read later in that same call to build the
     * note.
     */
    private String cityName = "";
    /**
     * The context from the first getInstance call; it is used for assets, resources, the database
     * path, contacts and stopping the service.
     */
    private Context context = null;
    /**
     * Reassigned by every query method; each method closes it before reusing it or returning.
     */
    private Cursor cursor = null;

    /**
     * 得到对象实例  单例模式
     *
     * @param context
     * @return
     */
    public final static DatabaseManager getInstance(Context context) {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads from each building one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Only the first caller's context is kept; contexts passed on later calls are
                    // ignored.
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * 构造方法，获取数据库帮助类
     *
     * @param context
     */
    private DatabaseManager(Context context) {
        this.context = context;
        // The helper only opens 1518.db; the file and its tables come from resetDatabase.
        dbHelper = new DbHelper(context);
    }

    /**
     * 从/assets/下把分卷的数据库拷贝到data/data/包名/databases/下。
     *
     * @throws IOException
     */
    private final void copyAssetDatabase() throws IOException {
        // 拷贝数据库
        OutputStream myOutput = new FileOutputStream(dbPath + "1518.db");
        // Concatenates the asset parts 1518.db.001 to 1518.db.004 in this order into one file. The
        // loop runs from startIndex to endIndex, so a fifth part would need endIndex raised.
        for (int i = startIndex; i <= endIndex; i++) {
            // For example, i = 3 opens the asset 1518.db.003.
            InputStream myInput = context.getAssets().open("1518.db.00" + i);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of a part, which ends this loop, and the next part is
            // written straight after it in the same output file.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
                myOutput.flush();
            }
            myInput.close();
        }
        myOutput.close();
    }

    /**
     * The database handle for callers that run their own SQL (the expert form's myname table).
     */
    public final SQLiteDatabase getWritableDatabase() {
        // This is the same database object the query methods close after each query, so a caller
        // gets a freshly opened handle on every call.
        return dbHelper.getWritableDatabase();
    }

    public final void resetDatabase() {
        // The folder is taken from the path Android gives for 1518.db, with a trailing slash so
        // copyAssetDatabase can append the file name directly.
        dbPath = context.getDatabasePath("1518.db").getParent() + "/";
        File file = new File(dbPath + "1518.db");
        // Removes any earlier copy, so the file is rebuilt only from the asset parts.
        if (file.exists()) {
            file.delete();
        }

        try {
            // Creates the databases folder on first run so FileOutputStream can create the file.
            new File(dbPath).mkdirs();
            copyAssetDatabase();
            Log.i("copyBigDataBase", "copyBigDataBase");
        } catch (IOException e1) {
            e1.printStackTrace();
            String notEnoughSpace = context.getString(R.string.not_enough_space);
            Toast.makeText(context, notEnoughSpace, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 按分类返回查询结果集  返回汉字
     *
     * @return
     */
    public final DreamResult getDreamsBySort(DreamQuery query) {
        // Lists the id and keyword of the rows whose sort column equals query.category. The result
        // gets a page only when the query returns a cursor.
        DreamResult dreamResult;
        DreamPage dreamPage;
        ArrayList<DreamEntry> entries;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        dreamResult = new DreamResult();
        // The country check picks between the jiemengTraditional and jiemengSimple tables; the
        // category is bound as a parameter, not pasted into the SQL.
        if (Locale.getDefault().getCountry().equalsIgnoreCase("TW")) {
            cursor = db.rawQuery("SELECT * FROM jiemengTraditional WHERE sort=?",
                    new String[] { query.category });
        } else {
            cursor = db.rawQuery("SELECT * FROM jiemengSimple WHERE sort=?",
                    new String[] { query.category });
        }


        dreamPage = new DreamPage(Objects.requireNonNull(dreamResult));


        if (cursor != null) {
            entries = new ArrayList<>();
            while (cursor.moveToNext()) {
                // The integer id is turned into a string for the entry, and the keyword is its
                // label.
                entries.add(new DreamEntry(cursor.getInt(cursor.getColumnIndex("id")) + "", cursor
                        .getString(cursor.getColumnIndex("keyword"))));
            }
            dreamPage.items = entries;

            dreamPage.state = DreamPageType.SELECT_PAGE;
            dreamResult.data = dreamPage;
            cursor.close();
        }

        // Closes the helper's database after every call; the next getWritableDatabase opens it
        // again.
        db.close();

        return dreamResult;
    }


    /**
     * 返回查询结果集  返回汉字
     *
     * @return
     */
    public final DreamResult searchDreamByAlpha(DreamQuery query) {
        DreamResult dreamResult;
        DreamPage dreamPage;
        ArrayList<DreamEntry> entries;
        List<Integer> idInt;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        dreamResult = new DreamResult();
        // Matches pinyin rows whose alpha begins with the lowercased letter; for example, letter
        // "Z" becomes the pattern "z%".
        if (Locale.getDefault().getCountry().equalsIgnoreCase("TW")) {
            cursor = db.rawQuery("SELECT * FROM pinyinTraditional WHERE alpha LIKE ?",
                    new String[] { query.letter.toLowerCase() + "%" });
        } else {
            cursor = db.rawQuery("SELECT * FROM pinyinSimple WHERE alpha LIKE ?",
                    new String[] { query.letter.toLowerCase() + "%" });
        }

        if (cursor != null) {
            dreamPage = new DreamPage(Objects.requireNonNull(dreamResult));

            entries = new ArrayList<>();
            idInt = new ArrayList<>();
            // All ids are collected and the cursor is closed first, because the same cursor field
            // is reused below for each per-id lookup.
            while (cursor.moveToNext()) {
                idInt.add(cursor.getInt(cursor.getColumnIndex("id")));
            }
            cursor.close();

            // There is one lookup per pinyin id, in pinyin order. Every dream row with that id is
            // added, so one id can yield several entries.
            for (int id : idInt) {
                if (Locale.getDefault().getCountry().equalsIgnoreCase("TW")) {
                    cursor = db.rawQuery("SELECT * FROM jiemengTraditional WHERE id=?",
                            new String[] { String.valueOf(id) });
                } else {
                    cursor = db.rawQuery("SELECT * FROM jiemengSimple WHERE id=?",
                            new String[] { String.valueOf(id) });
                }

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // The entry carries the pinyin row's id, which is the id used in the
                        // lookup.
                        entries.add(new DreamEntry(id + "", cursor.getString(cursor.getColumnIndex("keyword"))));
                    }
                    cursor.close();
                }
            }

            dreamPage.items = entries;
            dreamPage.state = DreamPageType.SELECT_PAGE;
            dreamResult.data = dreamPage;
        }
        db.close();

        return dreamResult;
    }

    public final DreamResult searchDreamByKeyword(DreamQuery query) {
        DreamResult dreamResult = new DreamResult();
        // A single character that DivinationHelper.isAllChinese rejects is treated as a pinyin
        // initial. It is uppercased into query.letter, which writes into the caller's query, and
        // searchDreamByAlpha lowercases it again. An empty keyword takes the other branch.
        if (query.keyword.length() == 1 && !DivinationHelper.isAllChinese(query.keyword)) {
            query.letter = query.keyword.toUpperCase();
            dreamResult = searchDreamByAlpha(query);
        } else {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // An exact keyword match is tried first.
            if (Locale.getDefault().getCountry().equalsIgnoreCase("TW")) {
                cursor = db.rawQuery("SELECT * FROM jiemengTraditional WHERE keyword=?",
                        new String[] { query.keyword });
            } else {
                cursor = db.rawQuery("SELECT * FROM jiemengSimple WHERE keyword=?",
                        new String[] { query.keyword });
            }
            ArrayList<DreamEntry> entries;
            if (cursor != null) {
                // In the exact-match branch this page is dropped, because getDreamById builds its
                // own result.
                DreamPage dreamPage = new DreamPage(Objects.requireNonNull(dreamResult));
                // Only the first matching row is used. Its id is written into the caller's
                // query.id, and the result becomes getDreamById's detail page.
                if (cursor.moveToNext()) {
                    query.id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
                    cursor.close();
                    dreamResult = getDreamById(query);
                } else {
                    cursor.close();
                    if (Locale.getDefault().getCountry().equalsIgnoreCase("TW")) {
                        // The fallback matches pinyin rows whose alpha holds the keyword anywhere;
                        // for example, "long" becomes "%long%".
                        cursor = db.rawQuery("SELECT * FROM pinyinTraditional WHERE alpha LIKE ?",
                                new String[] { "%" + query.keyword + "%" });
                    } else {
                        cursor = db.rawQuery("SELECT * FROM pinyinSimple WHERE alpha LIKE ?",
                                new String[] { "%" + query.keyword + "%" });
                    }

                    if (cursor != null) {
                        entries = new ArrayList<>();
                        int index = 0;
                        while (cursor.moveToNext()) {
                            // index counts the rows looked up, so only the first 21 pinyin rows
                            // (index 0 to 20) are read. Later rows are skipped, but the loop still
                            // runs the cursor to its end.
                            if (index > 20) {
                                continue;
                            }
                            Cursor dreamCursor;
                            if (Locale.getDefault().getCountry().equalsIgnoreCase("TW")) {
                                dreamCursor = db.rawQuery("SELECT * FROM jiemengTraditional WHERE id=?",
                                        new String[] { String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))) });
                            } else {
                                dreamCursor = db.rawQuery("SELECT * FROM jiemengSimple WHERE id=?",
                                        new String[] { String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))) });
                            }

                            // A null lookup stops the scan and keeps the entries found so far.
                            if (dreamCursor == null) {
                                break;
                            }
                            index++;
                            while (dreamCursor.moveToNext()) {
                                entries.add(new DreamEntry(String.valueOf(dreamCursor.getInt(dreamCursor.getColumnIndex("id")))
                                        + "", dreamCursor.getString(dreamCursor.getColumnIndex("keyword"))));
                            }
                            dreamCursor.close();
                        }

                        // When nothing matches, the page still goes out as SELECT_PAGE with an
                        // empty list.
                        dreamPage.items = entries;
                        dreamResult.data = dreamPage;
                        dreamPage.state = DreamPageType.SELECT_PAGE;
                        cursor.close();
                    }
                }
            }
            db.close();
        }

        return dreamResult;
    }

    /**
     * Builds a detail page for query.id. If several rows match, the last one wins. With no rows,
     * the page is still SHOWN_PAGE, with null title and detail.
     */
    public final DreamResult getDreamById(DreamQuery query) {
        DreamResult dreamResult;
        DreamPage dreamPage;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        dreamResult = new DreamResult();

        if (Locale.getDefault().getCountry().equalsIgnoreCase("TW")) {
            // query.id is bound as a string parameter to match the id column.
            cursor = db.rawQuery("SELECT * FROM jiemengTraditional WHERE id=?", new String[] { query.id });
        } else {
            cursor = db.rawQuery("SELECT * FROM jiemengSimple WHERE id=?", new String[] { query.id });
        }

        dreamPage = new DreamPage(Objects.requireNonNull(dreamResult));

        if (cursor != null) {
            while (cursor.moveToNext()) {
                dreamPage.title = cursor.getString(cursor.getColumnIndex("keyword"));
                dreamPage.detail = cursor.getString(cursor.getColumnIndex("desc"));
            }
            dreamPage.state = DreamPageType.SHOWN_PAGE;
            dreamResult.data = dreamPage;
            cursor.close();
        }

        db.close();

        return dreamResult;
    }

    /**
     * 返回所有拼音
     *
     * @return
     */
    public final ArrayList getPinyinAlphas() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ArrayList<String> list = new ArrayList<>();
        if (Locale.getDefault().getCountry().equalsIgnoreCase("TW")) {
            // Reads every pinyin row in table order and returns its alpha value; the list is empty
            // if the table has no rows.
            cursor = db.rawQuery("SELECT * FROM pinyinTraditional", null);
        } else {
            cursor = db.rawQuery("SELECT * FROM pinyinSimple", null);
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("alpha")));
            }
            cursor.close();
        }
        db.close();

        return list;
    }

    public final DivinationOutcome getFortune(DivinationInput data) {

        int num = 0;
        // data must be a CarInput, and value must hold only digits after an optional "+86", which
        // is not summed; any other character makes parseInt throw. An empty value gives 0.
        CarInput carInput = (CarInput) data;

        int len = carInput.value.length();
        // Starting at index 3 skips the "+86" prefix. For example, "+86138" sums 1 + 3 + 8 = 12.
        for (int i = carInput.value.startsWith("+86") ? 3 : 0; i < len; i++) {
            num = Integer.parseInt(carInput.value.substring(i, i + 1)) + num;
        }

        // A sum above 81 has 80 taken off once, so 95 becomes 15. The shuli table is then looked
        // up by this number.
        if (num > 81) {
            num = num - 80;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        DivinationOutcome divinationResult = new DivinationOutcome();

        if (Locale.getDefault().getCountry().equalsIgnoreCase("TW")) {
            cursor = db.rawQuery("SELECT * FROM shuliTraditional WHERE num=?", new String[] { String.valueOf(num) });
        } else {
            cursor = db.rawQuery("SELECT * FROM shuliSimple WHERE num=?", new String[] { String.valueOf(num) });
        }

        // The details are attached only when the cursor is non-null. If several rows match, the
        // last one's values remain.
        OutcomeDetails outcomeDetails = new OutcomeDetails(Objects.requireNonNull(divinationResult));

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The displayed text is the raw input, including any "+86".
                outcomeDetails.text = carInput.value;
                outcomeDetails.body = cursor.getInt(cursor.getColumnIndex("point")) + "";
                outcomeDetails.code = cursor.getString(cursor.getColumnIndex("overview"));
                outcomeDetails.detail = cursor.getString(cursor.getColumnIndex("message"));
            }
            divinationResult.details = outcomeDetails;
            cursor.close();
        }

        db.close();
        return divinationResult;
    }

    public final DivinationOutcome getCarResult(DivinationInput data) {

        int num = 0;
        CarPlateInput carPlateInput = (CarPlateInput) data;

        int len = carPlateInput.serial.length();

        String[] carAddresses = context.getResources().getStringArray(R.array.car_address);
        int carAddressesLength = carAddresses.length;
        String[] carCodes = context.getResources().getStringArray(R.array.car_code);
        int carCodesLength = carCodes.length;


        // Serial characters are added as digits until the first letter. That letter's points from
        // getPointsByInitial are added and the loop stops, so "12A9" adds 1, 2 and the points for
        // A and never reads the 9.
        for (int i = 0; i < len; i++) {
            char letter = carPlateInput.serial.charAt(i);
            if (Character.isLetter(letter)) {
                String initial = carPlateInput.serial.substring(i, i + 1).toUpperCase();
                num = DivinationHelper.getPointsByInitial(context, initial) + num;
                break;
            } else {
                num = Integer.parseInt(carPlateInput.serial.substring(i, i + 1)) + num;
            }
        }

        for (int i = 0; i < carCodesLength; i++) {
            // Each car_code entry starts with its prefix character, followed by digits and then
            // the city text, which begins at the first Chinese character. For example, if
            // indexOfFirstChinese returns 2, the two characters after the prefix are parsed as the
            // number. Only the first matching entry counts.
            if (carCodes[i].substring(0, 1).equals(carPlateInput.prefix)) {//城市
                int digitIndex = DivinationHelper.indexOfFirstChinese(carCodes[i].substring(1));
                num = Integer.parseInt(carCodes[i].substring(1, 1 + digitIndex)) + num;
                cityName = carCodes[i].substring(1 + digitIndex);
                break;
            }
        }
        for (int i = 0; i < carAddressesLength; i++) {
            // Each car_address entry is its region character followed by a number, which is added
            // to the sum. Only the first match counts.
            if (carAddresses[i].substring(0, 1).equals(carPlateInput.region)) {   //地区
                num = Integer.parseInt(carAddresses[i].substring(1)) + num;
                break;
            }
        }

        // The same fold as getFortune is applied, so both features look up the same shuli rows by
        // number.
        if (num > 81) {
            num = num - 80;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        DivinationOutcome divinationResult = new DivinationOutcome();

        Cursor cursor2;
        if (Locale.getDefault().getCountry().equalsIgnoreCase("TW")) {
            cursor = db.rawQuery("SELECT * FROM shuliTraditional WHERE num=?", new String[] { String.valueOf(num) });
            // The area row is found by the combined code of prefix and region.
            cursor2 = db.rawQuery("SELECT * FROM carAddressTraditional WHERE code=?", new String[] { carPlateInput.prefix
                    + carPlateInput.region });
        } else {
            cursor = db.rawQuery("SELECT * FROM shuliSimple WHERE num=?", new String[] { String.valueOf(num) });
            cursor2 = db.rawQuery("SELECT * FROM carAddressSimple WHERE code=?", new String[] { carPlateInput.prefix
                    + carPlateInput.region });
        }

        if (cursor != null) {
            OutcomeDetails outcomeDetails = new OutcomeDetails(Objects.requireNonNull(divinationResult));

            while (cursor.moveToNext()) {
                outcomeDetails.text = carPlateInput.prefix + carPlateInput.region + carPlateInput.serial;
                outcomeDetails.body = cursor.getInt(cursor.getColumnIndex("point")) + "";
                outcomeDetails.code = cursor.getString(cursor.getColumnIndex("overview"));
                outcomeDetails.detail = cursor.getString(cursor.getColumnIndex("message"));
            }
            if (cursor2 != null) {
                // The code 京A gets a fixed note, and cursor2 is not read.
                if ((carPlateInput.prefix + carPlateInput.region).equals("京A")) {
                    outcomeDetails.note = "北京市";
                } else {
                    while (cursor2.moveToNext()) {
                        String citySuffix = cursor2.getString(cursor2.getColumnIndex("area"));
                        // If the area already equals the city, the city name is used alone;
                        // otherwise the city is put in front of the area. The last matching row
                        // sets the note, and with no rows the note is left unset.
                        if (citySuffix.equals(cityName)) {
                            citySuffix = cityName;
                        } else {
                            citySuffix = cityName + citySuffix;
                        }
                        outcomeDetails.note = citySuffix;
                    }
                }
                cursor2.close();
            }
            divinationResult.details = outcomeDetails;
            cursor.close();
        }

        db.close();
        return divinationResult;
    }


    /**
     * 通过手机号码返回对应的姓名
     */
    public final String getNameByPhone(String phone) {
        String name = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The last matching row's name is returned, or null when no row matches.
        cursor = db.rawQuery("SELECT * FROM contacts WHERE phone=?", new String[] { phone });
        if (cursor != null) {
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex("name"));
            }
            cursor.close();
        }
        db.close();
        return name;
    }

    /**
     * 通过姓名返回对应的手机号码
     */
    public final String getPhoneByName(String name) {
        String phone = null;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The last matching row's phone is returned, or null when no row matches.
        cursor = db.rawQuery("SELECT * FROM contacts WHERE name=?", new String[] { name });
        if (cursor != null) {
            while (cursor.moveToNext()) {
                phone = cursor.getString(cursor.getColumnIndex("phone"));
            }
            cursor.close();
        }
        db.close();

        return phone;
    }

    /**
     * 从联系人表导入数据
     */
    public final void importContacts() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContactResult contactResult;
        // The names and phones lists are read with the same index i, so each pair is inserted as
        // one row.
        contactResult = DivinationHelper.loadContacts(context);
        int length = contactResult.info.names.size();
        for (int i = 0; i < length; i++) {
            db.execSQL("INSERT INTO contacts(name, phone) VALUES(?, ?)",
                    new Object[] { contactResult.info.names.get(i), contactResult.info.phones.get(i) });
        }
        db.close();
        // Stops CopyDataService once the inserts have finished.
        Intent intent = new Intent(context, CopyDataService.class);
        context.stopService(intent);
    }

    public final ContactResult loadContacts() {
        ContactResult contactResult = new ContactResult();
        // Any exception inside this block is swallowed. The result is returned as it stands, with
        // info unset if the failure came before the end of the block.
        try {

            // Opens its own DbHelper on 1518.db instead of the shared one.
            DbHelper helper = new DbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();

            cursor = db.rawQuery("SELECT * FROM contacts", null);
            ContactInfo info = new ContactInfo(Objects.requireNonNull(contactResult));
            List<String> names = new ArrayList<>();
            List<String> phones = new ArrayList<>();

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(cursor.getColumnIndex("name")));
                }

                // Names are sorted with ChineseComparator first, and phones are then fetched once per
                // distinct name, so a name with several rows lists its phones in a row.
                Collections.sort(names, new ChineseComparator());

                cursor.close();

                int length = names.size();

                for (int i = 0; i < length; i++) {
                    if (i > 0 && names.get(i).equals(names.get(i - 1)))
                        continue;
                    // For example, names [A, A, B] query A once, which adds both of A's phones,
                    // skip the second A, then query B. This keeps phones in the same order as
                    // names.
                    cursor = db.rawQuery("SELECT * FROM contacts WHERE name=?", new String[] { names.get(i) });
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            phones.add(cursor.getString(cursor.getColumnIndex("phone")));
                        }
                        cursor.close();
                    }
                }

                info.names = names;
                info.phones = phones;
                // info is attached only when the first query returned a cursor.
                contactResult.info = info;
            }
            db.close();
        } catch (Exception ignored) {
        }
        return contactResult;
    }
}
