package com.zenrafen.g;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenrafen.util.DatabaseManager;

import java.util.ArrayList;
import java.util.Locale;

/** Queries on 1518.db's paired tables: *Traditional for a device country of TW, else *Simple. */
public final class DbQuery {

	public static Cursor query(SQLiteDatabase db, String tradSql, String simpleSql, String[] args) {
		boolean tw = Locale.getDefault().getCountry().equalsIgnoreCase("TW");
		return db.rawQuery(tw ? tradSql : simpleSql, args);
	}

	/**
	 * The famous people born on a date written "M.D." (the tables write "M.D"), or null when
	 * there is none.
	 */
	public static ArrayList<String> getNamesByDate(Context context, String date) {
		SQLiteDatabase db = DatabaseManager.getInstance(context).getWritableDatabase();
		Cursor cursor = query(db, "SELECT name FROM birthdayTraditional WHERE birthday || '.' = ?",
				"SELECT name FROM birthdaySimple WHERE birthday || '.' = ?", new String[] { date });
		ArrayList<String> names = new ArrayList<String>();
		while (cursor.moveToNext()) {
			names.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return names.isEmpty() ? null : names;
	}
}
