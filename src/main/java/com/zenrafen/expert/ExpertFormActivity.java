/*
 * Collects the 13-field naming order form and hands it to ExpertConfirmActivity. onCreate fills
 * formValues with empty strings, then wires each row: choice rows open a popup list of options,
 * text rows open an edit dialog, and two option lists and a surname row use their own listeners,
 * each given the formValues index or key it works with. The static helpers take the activity as a
 * parameter: createPopup and removeOverlay manage the popup, checkRequired, checkNames and
 * validateContact test the values, and startConfirm sends them on and flags the preferences so the
 * menu later offers the saved form.
 */
package com.zenrafen.expert;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrafen.R;
import com.zenrafen.adapter.OptionListAdapter;
import com.zenrafen.g.AppUtils;
import com.zenrafen.g.DialogHelper;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.widget.DismissListener;
import com.zenrafen.widget.MyListView;
import com.zenrafen.widget.MyPopupWindow;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ExpertFormActivity extends MyExpertActivity {
	/**
	 * The 13 slots use the same indexes as ExpertConfirmActivity.answers and the myname columns.
	 */
	private int formSize = 13;

	String[] labels;
	/**
	 * One dismiss listener is shared by every popup this activity creates.
	 */
	DismissListener popupListener = new PopupItemListener(this);

	/**
	 * Unlike the views of other rows, the birth-part views are kept as fields, so code outside
	 * onCreate can read the text they show.
	 */
	TextView yearView, monthView, dayView, hourView, minuteView;
	/**
	 * The constructor argument is only an initial capacity; onCreate adds the 13 empty strings,
	 * and startConfirm passes this same list on as the "form" extra.
	 */
	ArrayList formValues = new ArrayList(formSize);
	/**
	 * Replaced on each createPopup call.
	 */
	MyPopupWindow popupWindow;
	/**
	 * Inflated once in onCreate and reused as the content of every popup.
	 */
	GridView gridView;

	/**
	 * Both factories tie a row's TextView to the formValues key that row writes, so one listener
	 * class serves many rows.
	 */
	private View.OnClickListener createEditListener(TextView text,
			final int key) {
		return new EditClickListener(this, text, key);
	}

	private View.OnClickListener createChoiceListener(TextView text,
			ArrayAdapter adapter, final int key) {
		return new ChoiceClickListener(this, adapter, text, key);
	}

	/**
	 * Removes the view with id yi_menu_background from the window's decor view if one is there;
	 * with none present the call does nothing.
	 */
	static void removeOverlay(ExpertFormActivity activity) {
		FrameLayout decorView = (FrameLayout) activity.getWindow()
				.getDecorView();
		View overlay = decorView.findViewById(R.id.yi_menu_background);
		if (overlay != null)
			decorView.removeView(overlay);
	}

	// The popup is an eighth wider than the view it belongs to
	static void createPopup(ExpertFormActivity activity, View view) {
		// width >> 3 is width / 8 rounded down, so a 240 px row gives a 270 px popup. The width is
		// read at call time, so before layout getWidth returns 0.
		int width = view.getWidth();
		activity.popupWindow = new MyPopupWindow(activity.gridView, width
				+ (width >> 3));
		activity.popupWindow.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.popup_background));
		// Every popup reports its dismissal to the shared popupListener.
		activity.popupWindow.setDismissCallback(activity.popupListener);
	}

	/**
	 * The editor starts with the row's current text, and EditDialogListener is given the editor,
	 * the row view and its key.
	 */
	static void showEditDialog(ExpertFormActivity activity, TextView text,
			int key) {
		View dialogView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_edit, null);
		EditText editText = (EditText) dialogView
				.findViewById(R.id.dialog_edit_text);
		editText.setText(text.getText().toString());
		DialogHelper.showDialog(activity,
				activity.getString(R.string.expert_form_title), dialogView,
				R.string.dialog_ok, R.string.dialog_cancel,
				new EditDialogListener(activity, editText, text, key));
	}

	static void startConfirm(ExpertFormActivity activity, String year,
			String month, String day, String hour, String minute) {
		Intent intent = new Intent(activity, ExpertConfirmActivity.class);
		intent.putStringArrayListExtra("form", activity.formValues);
		intent.putExtra("year", year);
		intent.putExtra("month", month);
		intent.putExtra("day", day);
		intent.putExtra("hour", hour);
		intent.putExtra("minute", minute);
		// "order" is cleared and "myName" set, so ExpertActivity shows the reopen-form button
		// instead of the order button; the two commits run one after the other.
		SharedPreferences sp = activity.getSharedPreferences("expert",
				MODE_PRIVATE);
		sp.edit().putBoolean("order", false).commit();
		sp.edit().putBoolean("myName", true).commit();
		activity.startActivityForResult(intent, 1);
	}

	// Checks the birth year, phone, e-mail and optional QQ number
	static boolean validateContact(ExpertFormActivity activity, String year) {
		// If the year row still shows its placeholder label labels[3], no year was chosen.
		if (year.equals(activity.labels[3])) {
			showToast(activity, R.string.expert_form_year_empty);
			return false;
		}
		if (!DivinationHelper.isPhoneNumber((String) activity.formValues.get(10))) {
			showToast(activity, R.string.expert_form_phone_error);
			return false;
		}
		String email = (String) activity.formValues.get(11);
		if (!Pattern.compile("[\\w.+-]+@(\\w+\\.){1,3}\\w+").matcher(email)
				.matches()) {
			showToast(activity, R.string.expert_form_email_error);
			return false;
		}
		// QQ is optional, but when given it must be all digits.
		if (!((String) activity.formValues.get(12)).equals("")
				&& !DivinationHelper.isDigits((String) activity.formValues.get(12))) {
			showToast(activity, R.string.expert_form_qq_error);
			return false;
		}
		return true;
	}

	/**
	 * Returns one label for each integer from beginRange inclusive to endRange exclusive, each
	 * followed by the measure string, so buildRange(1, 13, m) gives 12 labels for 1 to 12. An end
	 * below the start gives a negative array size and throws.
	 */
	private String[] buildRange(int beginRange, int endRange, int measure) {
		String[] messages = new String[endRange - beginRange];
		for (int i = beginRange; i < endRange; i++)
			messages[i - beginRange] = String.valueOf(i) + getString(measure);
		return messages;
	}

	private AdapterView.OnItemClickListener createItemListener(final int key) {
		return new FormItemListener(this, key);
	}

	// Fields 2, 7, 8 and 12 are optional
	static boolean checkRequired(ExpertFormActivity activity) {
		// Stops at the first empty required field and shows one long toast.
		int n = activity.formValues.size();
		for (int i = 0; i < n; i++) {
			if (i != 2 && i != 7 && i != 8 && i != 12
					&& ((String) activity.formValues.get(i)).equals("")) {
				Toast.makeText(activity, R.string.expert_form_empty,
						Toast.LENGTH_LONG).show();
				return false;
			}
		}
		return true;
	}

	static boolean checkNames(ExpertFormActivity activity) {
		// Father, mother, avoided characters, other request and contact name must be all Chinese
		// when filled in; an empty value passes.
		for (int i : new int[] { 4, 5, 7, 8, 9 }) {
			String value = (String) activity.formValues.get(i);
			if (!value.equals("") && !DivinationHelper.isAllChinese(value)) {
				showToast(activity, R.string.expert_form_name_error);
				return false;
			}
		}
		return true;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_form);
		startExpert(1);

		// label_text must hold at least 17 entries, since indexes 0 to 16 are read below.
		labels = getResources().getStringArray(R.array.label_text);

		// Every slot starts as an empty string, so the checks can call equals on any slot without
		// a null test.
		for (int i = 0; i < formSize; i++)
			formValues.add("");

		View titleView = findViewById(R.id.expert_form_title);
		TextView title_left = (TextView) titleView
				.findViewById(R.id.title_left);
		title_left.setText(getString(R.string.expert_form_title));
		
		gridView = (GridView) getLayoutInflater().inflate(
				R.layout.popup_gridlayout, null);

		View businessLayout = findViewById(R.id.expert_form_business);
		TextView businessText = (TextView) businessLayout
				.findViewById(R.id.expert_form_item);
		businessText.setText(labels[0]);
		String[] businessName = getResources()
				.getStringArray(R.array.bgroup_text);
		// These arrays are the same ones whose texts ExpertConfirmActivity.startResult matches to
		// codes, so both sides must keep the same entries.
		ArrayAdapter adapter = new ArrayAdapter(this, R.layout.popup_textview,
				businessName);
		businessLayout.setOnClickListener(createChoiceListener(businessText,
				adapter, 0));

		View genderLayout = findViewById(R.id.expert_form_gender);
		TextView genderText = (TextView) genderLayout
				.findViewById(R.id.expert_form_item);
		genderText.setText(labels[1]);

		String[] genderName = getResources().getStringArray(R.array.sgroup_text);
		adapter = new ArrayAdapter(this, R.layout.popup_textview, genderName);
		genderLayout.setOnClickListener(createChoiceListener(genderText,
				adapter, 1));

		View nameLayout = findViewById(R.id.expert_form_count);
		TextView nameText = (TextView) nameLayout
				.findViewById(R.id.expert_form_item);
		nameText.setText(labels[2]);
		String[] nameCount = getResources().getStringArray(
				R.array.namecount_text);
		adapter = new ArrayAdapter(this, R.layout.popup_textview, nameCount);
		nameLayout.setOnClickListener(createChoiceListener(nameText, adapter, 2));

		// The parts are read as year, month, day, hour and minute at indexes 0 to 4.
		int date[] = AppUtils.getDateParts();

		View yearLayout = findViewById(R.id.expert_form_year);
		yearView = (TextView) yearLayout.findViewById(R.id.expert_form_item);
		yearView.setText(labels[3]);
		// Because the end is exclusive, years run from 1950 to date[0] inclusive, which gives
		// date[0] - 1949 entries.
		adapter = new ArrayAdapter(this, R.layout.popup_textview, buildRange(
				1950, date[0] + 1, R.string.bYear));
		yearLayout.setOnClickListener(createChoiceListener(yearView, adapter, 3));

		View monthLayout = findViewById(R.id.expert_form_month);
		monthView = (TextView) monthLayout.findViewById(R.id.expert_form_item);
		// The month, day, hour and minute rows start by showing the current value with a label
		// suffix, while the year row shows only its placeholder, which validateContact treats as
		// unset.
		monthView.setText(String.valueOf(date[1]) + labels[4]);
		adapter = new ArrayAdapter(this, R.layout.popup_textview, buildRange(1,
				13, R.string.bMonth));
		monthLayout.setOnClickListener(createChoiceListener(monthView, adapter,
				3));

		View dayLayout = findViewById(R.id.expert_form_day);
		dayView = (TextView) dayLayout.findViewById(R.id.expert_form_item);
		dayView.setText(String.valueOf(date[2]) + labels[5]);
		adapter = new ArrayAdapter(this, R.layout.popup_textview, buildRange(1,
				32, R.string.bDay));
		dayLayout.setOnClickListener(createChoiceListener(dayView, adapter, 3));

		View hourLayout = findViewById(R.id.expert_form_hour);
		hourView = (TextView) hourLayout.findViewById(R.id.expert_form_item);
		hourView.setText(String.valueOf(date[3]) + labels[6]);
		// Since the end is exclusive, hours run from 0 to 23 and minutes from 0 to 59.
		adapter = new ArrayAdapter(this, R.layout.popup_textview, buildRange(0,
				24, R.string.bHour));
		hourLayout.setOnClickListener(createChoiceListener(hourView, adapter, 3));

		View minuteLayout = findViewById(R.id.expert_form_minute);
		minuteView = (TextView) minuteLayout
				.findViewById(R.id.expert_form_item);
		minuteView.setText(String.valueOf(date[4]) + labels[7]);
		adapter = new ArrayAdapter(this, R.layout.popup_textview, buildRange(0,
				60, R.string.bMinute));
		minuteLayout.setOnClickListener(createChoiceListener(minuteView,
				adapter, 3));

		TextView textFatherName = (TextView) findViewById(R.id.expert_form_fatherName_title);
		textFatherName.setText(labels[8]);
		LinearLayout layoutFatherName = (LinearLayout) findViewById(R.id.expert_form_fatherName_layout);
		TextView textFatherNameInput = (TextView) findViewById(R.id.expert_form_fatherName_item);
		// The father and mother rows are free text edited in a dialog, writing keys 4 and 5.
		layoutFatherName.setOnClickListener(createEditListener(
				textFatherNameInput, 4));

		TextView textMotherName = (TextView) findViewById(R.id.expert_form_motherName_title);
		textMotherName.setText(labels[9]);
		LinearLayout layoutMotherName = (LinearLayout) findViewById(R.id.expert_form_motherName_layout);
		TextView textMotherNameInput = (TextView) findViewById(R.id.expert_form_motherName_item);
		layoutMotherName.setOnClickListener(createEditListener(
				textMotherNameInput, 5));

		title_left = (TextView) findViewById(R.id.expert_form_firstName_title);
		title_left.setText(labels[10]);
		LinearLayout layoutRandom = (LinearLayout) findViewById(R.id.expert_form_firstName_layout);
		String[] firstName = getResources().getStringArray(
				R.array.firstname_text);
		ArrayAdapter adapterRandom = new ArrayAdapter(this,
				R.layout.popup_textview, firstName);
		// The surname row gets its own listener with the firstname_text options and the title view
		// it belongs to.
		layoutRandom.setOnClickListener(new SurnameClickListener(this,
				adapterRandom, title_left));

		MyListView firstNameList = (MyListView) findViewById(
				R.id.expert_form_lastName_list).findViewById(R.id.option_list);
		String[] firstNameOptions = {labels[11], labels[12] };
		firstNameList.setAdapter(new OptionListAdapter(this, firstNameOptions));
		// The two option lists pass keys 7 and 9 to FormItemListener.
		firstNameList.setOnItemClickListener(createItemListener(7));

		MyListView lastNameList = (MyListView) findViewById(
				R.id.expert_form_lastName_list2).findViewById(R.id.option_list);
		String[] lastName = {labels[13], labels[14], labels[15],labels[16]};
		lastNameList.setAdapter(new OptionListAdapter(this, lastName));
		lastNameList.setOnItemClickListener(createItemListener(9));

		// The next button runs through FormClickListener, which is given this activity.
		findViewById(R.id.expert_form_next).setOnClickListener(new FormClickListener(this));
	}
}
