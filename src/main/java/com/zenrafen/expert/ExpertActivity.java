/*
 * Builds the expert menu screen and provides static helpers that take the activity as a parameter.
 * onCreate sets the header, then picks the first title button from the "expert" preferences: a
 * saved order wins over a saved form, and with neither flag no such button is set up. It then
 * binds the four option images, the menu grid and list, and records the first-start date in
 * ExpertState. loadMyName reads the saved form row from the myname table, and showInformation
 * opens ExpertInformationActivity with a title and a body text.
 */
package com.zenrafen.expert;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrafen.R;
import com.zenrafen.adapter.MenuGridAdapter;
import com.zenrafen.adapter.MenuListAdapter;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.widget.MyGridView;
import com.zenrafen.widget.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ExpertActivity extends MyExpertActivity {
	// Reads the 13 saved form values of the last naming order
	static ArrayList loadMyName(ExpertActivity activity) {
		SQLiteDatabase db = DatabaseManager.getInstance(activity)
				.getWritableDatabase();
		ArrayList values = new ArrayList(15);
		Cursor cursor = db.rawQuery("SELECT * FROM myname", null);
		// The table is expected to hold a row; only the first row is read, and its first 13
		// columns are copied in column order into the list.
		cursor.moveToFirst();
		for (int i = 0; i < 13; i++)
			values.add(cursor.getString(i));
		cursor.close();
		// The cursor is closed before the database so nothing still reads from the connection when
		// it closes.
		db.close();
		return values;
	}

	/**
	 * Each of the four images gets its own listener carrying both option string arrays and a
	 * position key from 0 to 3, so one listener class serves every image.
	 */
	private void bindOptionImage(int id, int key) {
		String[] options = getResources().getStringArray(R.array.option_text);
		String[] names = getResources().getStringArray(R.array.option_message);
		ImageView optionImage = (ImageView) findViewById(id);
		optionImage.setOnClickListener(new OptionClickListener(this, options,
				key, names));
	}

	/**
	 * Starts the information screen with request code 1, passing the title and body under the
	 * extras "title" and "str", which ExpertInformationActivity reads back.
	 */
	static void showInformation(ExpertActivity activity, String title,
			String str) {
		Intent intent = new Intent(activity, ExpertInformationActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("str", str);
		activity.startActivityForResult(intent, 1);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert);
		// Image key 0 marks the menu; every other expert screen in this package passes 1.
		startExpert(0);

		View titleView = findViewById(R.id.expert_option_title);
		TextView title_left = (TextView) titleView
				.findViewById(R.id.title_left);
		title_left.setText(getString(R.string.expert_option_title));

		SharedPreferences sp = getSharedPreferences("expert", MODE_PRIVATE);
		// "order" is set by ExpertResultActivity.saveOrderResult and "myName" by
		// ExpertFormActivity.startConfirm, which also clears "order", so at most one of the two
		// texts is shown on title_right1, with the order taking precedence.
		if (sp.getBoolean("order", false)) {
			title_left = (TextView) titleView.findViewById(R.id.title_right1);
			title_left.setText(getString(R.string.expert_option_order));
			title_left.setVisibility(View.VISIBLE);
			title_left.setOnClickListener(new OrderClickListener(this, sp));
		} else if (sp.getBoolean("myName", false)) {
			title_left = (TextView) titleView.findViewById(R.id.title_right1);
			title_left.setText(getString(R.string.expert_option_myname));
			title_left.setVisibility(View.VISIBLE);
			title_left.setOnClickListener(new NameClickListener(this));
		}

		// The process button is shown on every visit, whatever the preferences hold.
		title_left = (TextView) titleView.findViewById(R.id.title_right2);
		title_left.setText(getString(R.string.expert_option_process));
		title_left.setVisibility(View.VISIBLE);
		title_left.setOnClickListener(new ProcessClickListener(this));

		bindOptionImage(R.id.expert_option_image1, 0);
		bindOptionImage(R.id.expert_option_image2, 1);
		bindOptionImage(R.id.expert_option_image3, 2);
		bindOptionImage(R.id.expert_option_image4, 3);

		View gridTitle = findViewById(R.id.expert_grid_title);
		TextView gridTitleLeft = (TextView) gridTitle
				.findViewById(R.id.title_left);
		gridTitleLeft.setText(getString(R.string.expert_grid_title));
		MyGridView gridView = (MyGridView) findViewById(R.id.expert_grid_view);
		gridView.setAdapter(new MenuGridAdapter(this));
		gridView.setOnItemClickListener(new ItemClickListener(this));

		View listTitle = findViewById(R.id.expert_list_title);
		TextView listTitleLeft = (TextView) listTitle
				.findViewById(R.id.title_left);
		listTitleLeft.setText(getString(R.string.expert_list_title));

		// The empty default means no start date has been stored yet; the first visit stores
		// today's date under key "data", and later visits reuse it, so ExpertState.date stays the
		// same across launches.
		sp = getSharedPreferences("firstStart", MODE_PRIVATE);
		String startDate = sp.getString("data", "");
		if (startDate.equals("")) {
			SimpleDateFormat df = new SimpleDateFormat("yyy-MM-dd");
			ExpertState.date = df.format(new Date());
			sp.edit().putString("data", ExpertState.date).commit();
		} else
			ExpertState.date = startDate;

		MyListView listView = (MyListView) findViewById(R.id.expert_list_view);
		listView.setAdapter(new MenuListAdapter(this));
	}
}
