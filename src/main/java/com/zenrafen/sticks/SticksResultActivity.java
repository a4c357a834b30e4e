/*
 * Shows the reading for one stick. The number from the "lingqian" extra (1 when absent) is passed
 * as the id to DbQuery.query, along with a lingqianTraditional query and a lingqianSimple query.
 * The first row's columns are copied into a LingqianResult and then into the text views. Stored
 * two-character backslash-n sequences become real line breaks. The jiazhai and gushi views are
 * hidden when those columns are null.
 */
package com.zenrafen.sticks;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrafen.R;
import com.zenrafen.g.AppUtils;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.g.ActivityUtil;
import com.zenrafen.g.DbQuery;

public final class SticksResultActivity extends MySticksActivity {

	@Override
	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.sticks_result);

		showPanel(1);

		findViewById(R.id.button_draw).setOnClickListener(new BackClickListener(this));
		AppUtils.setupActionBar(this);
		Intent intent = getIntent();
		int lingqian = intent.getIntExtra("lingqian", 1);
		// The database is closed after the cursor and before any view is filled, so every value
		// must be copied out of the cursor first.
		SQLiteDatabase db = DatabaseManager.getInstance(this).getWritableDatabase();
		Cursor cursor = DbQuery.query(db, "SELECT * FROM lingqianTraditional WHERE id=?",
				"SELECT * FROM lingqianSimple WHERE id=?", new String[] { String.valueOf(lingqian) });

		LingqianResult result = null;
		// A result object is created whenever the cursor is non-null, even when no row has that
		// id, so the view filling below runs in that case too.
		if (cursor != null) {
			result = new LingqianResult();
			if (cursor.moveToNext()) {
				// Columns are looked up by name, so SELECT * may return them in any order in
				// either table.
				result.lingqian = cursor.getString(cursor.getColumnIndex("lingqian"));
				result.jixiong = cursor.getString(cursor.getColumnIndex("jixiong"));
				result.diangu = cursor.getString(cursor.getColumnIndex("diangu"));
				result.gongwei = cursor.getString(cursor.getColumnIndex("gongwei"));
				result.shiyue = cursor.getString(cursor.getColumnIndex("shiyue"));
				result.qianyu = cursor.getString(cursor.getColumnIndex("qianyu"));
				result.jieqian = cursor.getString(cursor.getColumnIndex("jieqian"));
				result.jiazhai = cursor.getString(cursor.getColumnIndex("jiazhai"));
				result.gushi = cursor.getString(cursor.getColumnIndex("gushi"));
			}
			cursor.close();
		}

		db.close();
		if (result != null) {
			// Each setText below replaces a stored backslash-n pair with a newline; for example,
			// "line one\nline two" shows on two lines.
			AppUtils.onResultShown(this);
			((TextView) findViewById(R.id.lingqian_title)).setText(result.lingqian);
			((TextView) findViewById(R.id.lingqian_jx)).setText(result.jixiong);
			((TextView) findViewById(R.id.lingqian_diangu)).setText(result.diangu);
			((TextView) findViewById(R.id.lingqian_gongwei)).setText(result.gongwei);
			((TextView) findViewById(R.id.lingqian_shixiang)).setText(result.shiyue.replace("\\n", "\n"));
			((TextView) findViewById(R.id.lingqian_qianyu)).setText(result.qianyu.replace("\\n", "\n"));
			((TextView) findViewById(R.id.lingqian_jieqian)).setText(result.jieqian.replace("\\n", "\n"));
			TextView jiaZhaiTextView = (TextView) findViewById(R.id.lingqian_jiazhai);
			if (result.jiazhai != null) {
				jiaZhaiTextView.setText(result.jiazhai.replace("\\n", "\n"));
			} else {
				// GONE hides the view and frees its layout space.
				jiaZhaiTextView.setVisibility(View.GONE);
			}
			TextView guShiTextView = (TextView) findViewById(R.id.lingqian_gushi);
			if (result.gushi != null) {
				guShiTextView.setText(result.gushi.replace("\\n", "\n"));
			} else {
				// For gushi the label is hidden too, whereas for jiazhai only the text view is
				// hidden.
				guShiTextView.setVisibility(View.GONE);
				((TextView) findViewById(R.id.lingqian_gushi_label)).setVisibility(View.GONE);
			}
		}
	}
}
