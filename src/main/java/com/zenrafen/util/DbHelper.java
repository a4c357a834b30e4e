/*
 * Opens 1518.db at schema version 6 and leaves creation and upgrade empty, so the tables come only
 * from the file that resetDatabase copies in.
 */
package com.zenrafen.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, "1518.db", null, 6);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
