/*
 * Shows a gallery of birthdays for the names passed under "name". Each name is looked up in the
 * database, giving a list of birthday strings that stays aligned with the names. BirthdayAdapter
 * fills the gallery, a row of radio buttons acts as position indicators, and GallerySelectListener
 * updates the heading and the indicator on selection. When AppUtils.isResultAvailable is false,
 * the gallery gets an adapter with no list. The back key, and result 1 from request code 2, return
 * to MainActivity, while request code 3 rebuilds the screen.
 */
package com.zenrafen.birthday;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenrafen.MainActivity;
import com.zenrafen.R;
import com.zenrafen.a.BirthdayAdapter;
import com.zenrafen.e.CalendarHelper;
import com.zenrafen.g.AppUtils;
import com.zenrafen.g.DbQuery;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.widget.MyGallery;

import java.util.ArrayList;

public final class DailyBirthdayActivity extends MyBirthDayActivity {
	private MyGallery gallery;
	boolean active = true;

	private void loadBirthdays() {
		setBirthdayHeader(0);
		gallery = (MyGallery) findViewById(R.id.mg_birthday);
		if (AppUtils.isResultAvailable(this)) {
			final Intent intent = getIntent();
			final ArrayList<String> names = intent.getStringArrayListExtra("name");

			final ArrayList<String> birthdayList = new ArrayList<String>();
			for (final String name : names) {
				String queryString;
				// The database is opened and closed once per name. DbQuery.query receives a query
				// on birthdayTraditional and one on birthdaySimple with the same name argument.
				final SQLiteDatabase db = DatabaseManager.getInstance(this).getWritableDatabase();
				Cursor cursor = DbQuery.query(db,
						"SELECT * FROM birthdayTraditional WHERE name = ?",
						"SELECT * FROM birthdaySimple WHERE name = ?",
						new String[] { name });
				// A missing row or a null cursor adds an empty string, so index i of birthdayList
				// always belongs to names.get(i).
				queryString = "";
				if (cursor != null) {
					if (cursor.moveToNext()) {
						queryString = 
								cursor.getString(cursor.getColumnIndex("birthday"));
					}
					cursor.close();
				}
				db.close();
				birthdayList.add(queryString);
			}
			// 获得第一个人的生日（月、日两部分）
			// Without a row it is today's: the names are those born today.
			final String[] firstBirthday = (birthdayList.get(0).length() == 0 ? CalendarHelper.today()
					: birthdayList.get(0)).split("\\.");
			// The string is split on a literal dot (the regex must escape it), which assumes a
			// month.day form. For example, "3.15" gives "-3" followed by month_suffix, then "15"
			// followed by day_suffix.
			final String firstBirthdayText = new StringBuilder(
					String.valueOf('-'))
							.append(firstBirthday[0])
							.append(getString(R.string.month_suffix))
							.append(firstBirthday[1])
							.append(getString(R.string.day_suffix))
							.toString();

			final TextView firstBirthdayView = (TextView) findViewById(R.id.tv_first_birthday);
			final BirthdayAdapter birthdayAdapter = new BirthdayAdapter(this, birthdayList,
					CalendarHelper.today());
			gallery.setAdapter(birthdayAdapter);

			// loadBirthdays can run again on request code 3, which is why the group's old buttons
			// are removed before new ones are added.
			final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.group_cp_celeb);

			// 清空所有Button
			radioGroup.removeAllViews();

			final int birthdayNum = birthdayList.size();
			// 有多少个生日，加多少个Button
			for (int i = 0; i < birthdayNum; i++) {
				final RadioButton radioButton = new RadioButton(this);
				radioButton.setButtonDrawable(android.R.drawable.presence_invisible);
				// Button ids equal their gallery positions 0 to n-1, so a position can be passed
				// straight to radioGroup.check.
				radioButton.setId(i);
				// 指示点不可由用户点击
				radioButton.setClickable(false);
				radioButton.setOnCheckedChangeListener(new RadioCheckListener(this));
				radioGroup.addView(radioButton);
			}
			// check(1) selects the button with id 1, which is the second indicator.
			radioGroup.check(1);

			gallery.setOnItemSelectedListener(new GallerySelectListener(this,
					firstBirthdayView, names, birthdayNum,
					firstBirthdayText, radioGroup));

			// Selection callbacks also fire during a fling, so the indicator and heading follow
			// the gallery while it scrolls.
			gallery.setCallbackDuringFling(true);

			final Button showButton = (Button) findViewById(R.id.btn_show_birthday);

			showButton.setOnClickListener(new ShowBirthdayListener(this, firstBirthday));
		} else {
			final BirthdayAdapter birthdayAdapter = new BirthdayAdapter(this);
			gallery.setAdapter(birthdayAdapter);
		}
	}

	static void setInactive(DailyBirthdayActivity activity) {
		activity.active = false;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.birthday_choice);
		loadBirthdays();
	}

	@Override
	protected final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		case 2:
			switch (resultCode) {
			case 1:
				/* 回到主画面 */
				AppUtils.backTo(DailyBirthdayActivity.this, MainActivity.class);
				break;
			default:
				break;
			}
			break;
		case 3:
			loadBirthdays();
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means only the first event of a held back key navigates. Returning
		// false after backTo skips the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			/* 回到主画面 */
			AppUtils.backTo(DailyBirthdayActivity.this, MainActivity.class);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
