/*
 * Input screen shared by the CAR, BRAND, TELEPHONE, NAME and GIVING_NAME divination types.
 * onCreate reads the DIVINATION_TYPE extra, picks a layout and sets up the input field, history
 * key, popup and contact loading for that type. collectInput turns the current views into the
 * matching DivinationInput, and startDivination URL-encodes its text fields and opens the result
 * screen with request code 1. showPopup shows the shared DismissiblePopup with a dimming mask over
 * the decor view, and handlePopupDismiss removes the mask when the popup closes. onStart restores
 * the last saved input for the type from the "history" preferences.
 */
package com.zenrafen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenrafen.givingname.GivingNameDivinationResultActivity;
import com.zenrafen.givingname.GivingNameDivinationInput;
import com.zenrafen.name.NameDivinationResultActivity;
import com.zenrafen.name.NameInput;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.util.HistoryManager;
import com.zenrafen.widget.DismissListener;
import com.zenrafen.widget.DismissiblePopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

public class SimpleInputActivity extends Activity {

	DivinationStrategy provider;
	GridView gridView;
	String[] leftItems, rightItems;
	private final int requestCode = 1;
	ArrayAdapter leftAdapter, rightAdapter;
	DismissiblePopup popup;
	String historyKey;
	AutoCompleteTextView inputField;
	SharedPreferences history;
	private String lastInput;
	/**
	 * Starts true and is cleared only by resetInputs.
	 */
	boolean firstRun = true;
	private final int resultCode = 0;
	private int[] dateValues;
	DivinationType divinationType;

	/**
	 * Like the listener fields below, this handler is built at construction with this activity, so
	 * it exists before onCreate attaches anything.
	 */
	Handler handler = new CompletionHintHandler(this);
	private DismissListener popupDismissListener = new ActivityCallbackListener(
			this);
	private View.OnClickListener firstClickListener = new ArrayDropdownClickListener(
			this);

	private View.OnClickListener secondClickListener = new SecondArrayDropdownClickListener(
			this);

	private View.OnClickListener contactClickListener = new ContactPickClickListener(
			this);

	/**
	 * Null or empty input is returned unchanged. Otherwise the text is form-encoded as UTF-8, for
	 * example "a b" becomes "a+b" and non-ASCII characters become %XX byte escapes. If the
	 * encoding is rejected, the original text is returned.
	 */
	static final String encode(final String code) {
		String validCode = code;
		if (!TextUtils.isEmpty(code))
			try {
				validCode = URLEncoder.encode(code, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		return validCode;
	}

	/**
	 * Each call starts a new thread running ContactLoadTask. onCreate calls it only for
	 * NAME_DIVINATION and TELEPHONE_DIVINATION.
	 */
	private final void loadContacts() {
		ContactLoadTask task = new ContactLoadTask(this);
		new Thread(task).start();
	}

	/**
	 * Labels run from begin inclusive to end exclusive, e.g. (1, 13) gives twelve entries.
	 * The initial text comes from dateValues[valueOffset], so dateValues must be filled first. The
	 * fields leftItems and leftAdapter stay untouched. An end below the
	 * start throws NegativeArraySizeException.
	 */
	private final void setupSpinner(int spinnerRId, int begin, int end,
			int labelRId, int valueOffset) {
		TextView spinnerView = (TextView) findViewById(spinnerRId);
		String[] labels = new String[end - begin];
		for (int i = begin; i < end; i++) {
			labels[i - begin] = (i + getString(labelRId));
		}
		ArrayAdapter adapter = new ArrayAdapter(this,
				R.layout.popup_list_item, labels);
		spinnerView.setText(dateValues[valueOffset] + getString(labelRId));
		spinnerView.setOnClickListener(new AdapterDropdownClickListener(this,
				adapter));
	}

	/**
	 * Does nothing when popup is null, which holds for every type except CAR_DIVINATION and
	 * GIVING_NAME_DIVINATION. The popup is anchored to the anchor's parent. The mask is added at
	 * most once and is removed by handlePopupDismiss, not here.
	 */
	static void showPopup(SimpleInputActivity activity, View anchor) {
		if (activity.popup != null) {
			if (!activity.popup.isShowing()) {
				activity.popup.showAsDropDown((View) anchor.getParent());
				FrameLayout decorView = (FrameLayout) activity.getWindow()
						.getDecorView();
				// the overlay is added only once
				if (decorView.findViewById(R.id.popup_mask) == null) {
					LayoutInflater.from(activity).inflate(R.layout.popup_mask,
							decorView);
					decorView.invalidate();
				}
			} else {
				activity.popup.dismiss();
			}
		}
	}

	/**
	 * The first switch picks the target screen and action. The second replaces text fields of the
	 * input in place, so the caller's object holds encoded values afterwards. Each cast must match
	 * what collectInput built for the type; for BRAND_DIVINATION it expects a TextInput, or a
	 * ClassCastException is thrown.
	 */
	static void startDivination(SimpleInputActivity activity,
			DivinationInput input) {
		Intent intent = new Intent();
		switch (activity.divinationType) {
		case NAME_DIVINATION:
			intent.setClass(activity, NameDivinationResultActivity.class);
			intent.setAction("NAME_DIVINATION_ACTION");
			break;
		case GIVING_NAME_DIVINATION:
			intent.setClass(activity, GivingNameDivinationResultActivity.class);
			intent.setAction("GIVING_NAME_DIVINATION_ACTION");
			break;
		default:
			intent.setClass(activity, SimpleResultActivity.class);
			intent.setAction("SIMPLE_INPUT_DIVINATION_ACTION");
			break;
		}
		switch (activity.divinationType) {
		case BRAND_DIVINATION:
			TextInput brandInput = (TextInput) input;
			brandInput.text = encode(brandInput.text);
			break;
		case NAME_DIVINATION:
			NameInput nameInput = (NameInput) input;
			nameInput.givenName = encode(nameInput.givenName);
			nameInput.surname = encode(nameInput.surname);
			break;
		case GIVING_NAME_DIVINATION:
			GivingNameDivinationInput givingNameInput = (GivingNameDivinationInput) input;
			givingNameInput.word = encode(givingNameInput.word);
			givingNameInput.years = encode(givingNameInput.years);
			break;
		default:
			break;
		}
		intent.putExtra("USER_INPUT", input);
		intent.putExtra("DIVINATION_TYPE", activity.divinationType);
		// Request code 1 routes the reply to onActivityResult, where result code 1 closes this
		// screen as well.
		activity.startActivityForResult(intent, 1);
	}

	/**
	 * Creates one popup holding a focusable grid, sized from the popupWidth dimension. Closing it
	 * runs popupDismissListener, which leads to handlePopupDismiss.
	 */
	private final void initPopup() {
		gridView = (GridView) getLayoutInflater().inflate(R.layout.grid, null);
		gridView.setFocusable(true);
		popup = new DismissiblePopup(gridView, (int) getResources()
				.getDimension(R.dimen.popupWidth));
		popup.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.popup_panel_bg));
		popup.setDismissListener(popupDismissListener);
	}

	/**
	 * Does nothing when no mask is attached, so repeated dismisses leave the decor view unchanged.
	 */
	static void handlePopupDismiss(SimpleInputActivity activity) {
		FrameLayout decorView = (FrameLayout) activity.getWindow()
				.getDecorView();
		View mask = decorView.findViewById(R.id.popup_mask);
		if (mask != null) {
			decorView.removeView(mask);
		}
	}

	/**
	 * Returns null for any type without a case.
	 */
	static DivinationInput collectInput(SimpleInputActivity activity) {
		String familyName = null;
		DivinationInput input = null;
		switch (activity.divinationType) {
		case CAR_DIVINATION: {
			String left = ((TextView) activity.findViewById(R.id.plate_left))
					.getText().toString();
			String right = ((TextView) activity.findViewById(R.id.plate_right))
					.getText().toString();
			// For this type, inputField was reassigned in onCreate to code_input_field, which is
			// limited to 5 characters.
			String code = activity.inputField.getText().toString();
			input = new CarPlateInput(left, right, code);
			break;
		}
		case BRAND_DIVINATION: {
			String brand = activity.inputField.getText().toString().trim();
			input = new TextInput(brand);
			break;
		}
		case TELEPHONE_DIVINATION:
			// Unlike the brand input, the number is passed untrimmed.
			input = new CarInput(activity.inputField.getText().toString());
			break;
		case NAME_DIVINATION: {
			String fullName = activity.inputField.getText().toString().trim();
			RadioGroup surnameType = (RadioGroup) activity
					.findViewById(R.id.surname_type);
			// With a single surname, "ABC" gives family "A" and given "BC". With a double surname
			// it gives "AB" and "C". An empty name, or a one-character name with a double surname,
			// leaves both parts null.
			String givenName;
			// split the full name by a one- or two-character family name
			if (surnameType.getCheckedRadioButtonId() == R.id.single_surname
					&& fullName.length() > 0) {
				familyName = fullName.substring(0, 1);
				givenName = fullName.substring(1);
			} else if (surnameType.getCheckedRadioButtonId() == R.id.double_surname
					&& fullName.length() > 1) {
				familyName = fullName.substring(0, 2);
				givenName = fullName.substring(2);
			} else {
				givenName = null;
			}
			input = new NameInput(familyName, givenName);
			break;
		}
		case GIVING_NAME_DIVINATION: {
			String surname = ((EditText) activity
					.findViewById(R.id.surname_input)).getText().toString()
					.trim();
			// Gender is "1" when the male button in the surname_type group is checked, and "2"
			// otherwise, including when nothing is checked.
			String gender = ((RadioGroup) activity
					.findViewById(R.id.surname_type)).getCheckedRadioButtonId() == R.id.male
					? "1" : "2";
			// This is the displayed label text, which setupSpinner builds as the number followed
			// by the year string, not the bare number.
			String year = ((TextView) activity.findViewById(R.id.year_input))
					.getText().toString();
			input = new GivingNameDivinationInput(surname, gender, year);
			break;
		}
		default:
			break;
		}
		return input;
	}

	static void resetInputs(SimpleInputActivity activity) {
		activity.firstRun = false;
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// RESULT_OK fills the input field from the contactData extra. Result code 1 finishes this
		// activity. Anything else is only passed to super.
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				inputField.setText(data
						.getStringExtra("contactData"));
				break;
			case 1:
				this.finish();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		final String action = intent.getAction();
		divinationType = (DivinationType) intent
				.getSerializableExtra("DIVINATION_TYPE");
		// All setup runs only for SIMPLE_INPUT_DIVINATION_ACTION. onStart relies on the history,
		// historyKey and inputField values set in this block.
		if (TextUtils.equals(action, "SIMPLE_INPUT_DIVINATION_ACTION")) {
			provider = Divination.create(this, divinationType);
			// BRAND_DIVINATION and TELEPHONE_DIVINATION keep this generic layout. The other three
			// types replace it below.
			int layoutId = R.layout.simple_input;
			switch (divinationType) {
			case CAR_DIVINATION:
				layoutId = R.layout.code_input;
				break;
			case NAME_DIVINATION:
				layoutId = R.layout.name_input;
				break;
			case GIVING_NAME_DIVINATION:
				layoutId = R.layout.givingname_input;
				break;
			}
			setContentView(layoutId);
			history = getSharedPreferences("history", MODE_PRIVATE);
			((TextView) this.findViewById(R.id.home_title)).setText(provider
					.getTitle());
			findViewById(R.id.home_logo).setOnClickListener(
					new FinishClickListener(this));

			TextView inputTxt = (TextView) findViewById(R.id.title);
			// This field is looked up before the per-type switch. CAR_DIVINATION replaces it with
			// code_input_field from its own layout.
			inputField = (AutoCompleteTextView) findViewById(R.id.simple_input_field);
			ImageView addBtn = (ImageView) findViewById(R.id.add_btn);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// setMargins takes pixels, so this 35 top margin is not scaled by screen density.
			lp.setMargins(0, 35, 0, 0);

			switch (divinationType) {

			case CAR_DIVINATION:
				// Each type has its own historyKey, which selects the preferences entry that
				// onStart reads.
				historyKey = "carHs";
				inputField = (AutoCompleteTextView) findViewById(R.id.code_input_field);
				inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						5) });
				TextView firstTxt = (TextView) findViewById(R.id.plate_left);
				TextView secondTxt = (TextView) findViewById(R.id.plate_right);
				firstTxt.setOnClickListener(firstClickListener);
				secondTxt.setOnClickListener(secondClickListener);
				// The left and right plate pickers each get their own item list and adapter.
				// initPopup then creates the popup they use.
				leftItems = DivinationHelper.getSecondInitials(this);
				rightItems = DivinationHelper.getCityInitials(this);
				leftAdapter = new ArrayAdapter(this, R.layout.popup_list_item,
						leftItems);
				rightAdapter = new ArrayAdapter(this,
						R.layout.popup_list_item, rightItems);
				initPopup();
				break;
			case BRAND_DIVINATION:
				historyKey = "brandHs";
				inputField.setBackgroundResource(R.drawable.bg_btn_welcome);
				inputField.setLayoutParams(lp);
				inputField.setHint(R.string.brand_input);
				addBtn.setVisibility(View.GONE);
				inputTxt.setText(R.string.brand_input_title);
				break;
			case NAME_DIVINATION:
				historyKey = "nameHs";
				inputField.setLayoutParams(lp);
				inputField.setHint(R.string.name_input_hint);
				loadContacts();
				addBtn.setImageResource(R.drawable.ico_book);
				addBtn.setLayoutParams(lp);
				addBtn.setOnClickListener(contactClickListener);
				break;
			case TELEPHONE_DIVINATION:
				historyKey = "phoneHs";
				inputField.setLayoutParams(lp);
				inputField.setHint(R.string.telephone_input);
				inputField.setKeyListener(new PhoneKeyListener(this));
				// Phone numbers are capped at 15 characters, and PhoneKeyListener handles key
				// input for this field.
				inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						15) });
				inputField.setOnItemClickListener(new TrimTextItemClickListener(
						this));
				loadContacts();
				addBtn.setImageResource(R.drawable.ico_book);
				addBtn.setLayoutParams(lp);
				addBtn.setOnClickListener(contactClickListener);
				inputTxt.setText(R.string.telephone_input_title);
				break;
			case GIVING_NAME_DIVINATION:
				Calendar c = Calendar.getInstance();
				int currentYear = c.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based, so one is added to get 1 to 12.
				int currentMonth = c.get(Calendar.MONTH) + 1;
				int currentDay = c.get(Calendar.DAY_OF_MONTH);
				int currentHour = c.get(Calendar.HOUR_OF_DAY);
				int currentMinute = c.get(Calendar.MINUTE);

				dateValues = new int[] { currentYear, currentMonth,
						currentDay, currentHour, currentMinute };
				// The year range ends at currentYear + 1 exclusive, so it covers 1950 through the
				// current year. The day range always offers 1 to 31, whatever the month, and the
				// hour and minute ranges start at 0.
				setupSpinner(R.id.year_input, 1950, currentYear + 1, R.string.year, 0);
				setupSpinner(R.id.month_input, 1, 13, R.string.month, 1);
				setupSpinner(R.id.day_input, 1, 32, R.string.day, 2);
				setupSpinner(R.id.hour_input, 0, 24, R.string.hour, 3);
				setupSpinner(R.id.minute_input, 0, 60, R.string.minute, 4);
				initPopup();
				inputTxt.setText(R.string.givingname_title);
				break;
			}
			findViewById(R.id.go_btn).setOnClickListener(
					new SubmitClickListener(this));

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		DivinationHelper.addMenuItems(menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		DivinationHelper.onMenuItemSelected(item, this);
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.a.a.a_2.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.a.a.a_2.b(this);
	}

	@Override
	protected void onStart() {
		// GIVING_NAME_DIVINATION keeps no history. Other types read their last saved input,
		// defaulting to an empty string, and hand it to HistoryManager with the input field.
		if (divinationType != DivinationType.GIVING_NAME_DIVINATION) {
			lastInput = history.getString(historyKey, "");

			HistoryManager manager = new HistoryManager(divinationType,
					history, inputField, historyKey);
			manager.showHistory(this, lastInput);
		}
		super.onStart();
	}

}
