package com.zenrafen.expert;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrafen.R;
import com.zenrafen.common.AppState;
import com.zenrafen.pay.PaymentCallback;
import com.zenrafen.util.DatabaseManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public final class ExpertConfirmActivity extends MyExpertActivity implements
		PaymentCallback {
	/**
	 * Form values in the order ExpertFormActivity fills them: 0 business, 1 gender, 2 name count,
	 * 3 birth, 4 father, 5 mother, 6 surname, 7 avoided characters, 8 other request, 9 contact
	 * name, 10 phone, 11 email, 12 QQ.
	 */
	ArrayList answers;
	/**
	 * The birth parts are kept as plain text and filled in onCreate, either from extras or by
	 * cutting up the stored birth string.
	 */
	String bYear;
	String bMonth;
	String bDay;
	String bHour;
	String bMinute;
	/**
	 * Set by getPaymentInfo and read by startResult, so the payment text must be built before the
	 * result screen is started.
	 */
	String orderNo;

	// Maps the chosen form texts to the codes the order service expects
	static void startResult(ExpertConfirmActivity activity) {
		Intent intent = new Intent(activity, ExpertResultActivity.class);
		HashMap<String, String> map = new HashMap<String, String>();
		String[] businessName = activity.getResources().getStringArray(
				R.array.bgroup_text);
		// Each choice is matched by its shown text against the same string array the form offered;
		// a text matching no entry leaves that key out of the map. For example, the second gender
		// entry sends Sex as 2.
		if (((String) activity.answers.get(0)).equals(businessName[0]))
			map.put("Type", "1");
		else if (((String) activity.answers.get(0)).equals(businessName[1]))
			map.put("Type", "2");
		String[] genderName = activity.getResources().getStringArray(
				R.array.sgroup_text);
		if (((String) activity.answers.get(1)).equals(genderName[0]))
			map.put("Sex", "1");
		else if (((String) activity.answers.get(1)).equals(genderName[1]))
			map.put("Sex", "2");
		String[] nameCount = activity.getResources().getStringArray(
				R.array.namecount_text);
		// Name-count entries 0 to 3 map to NameNums 2 to 5, so the first entry sends 2 and the
		// last sends 5.
		if (((String) activity.answers.get(2)).equals(nameCount[0]))
			map.put("NameNums", "2");
		else if (((String) activity.answers.get(2)).equals(nameCount[1]))
			map.put("NameNums", "3");
		else if (((String) activity.answers.get(2)).equals(nameCount[2]))
			map.put("NameNums", "4");
		else if (((String) activity.answers.get(2)).equals(nameCount[3]))
			map.put("NameNums", "5");
		map.put("Year", activity.bYear);
		map.put("Month", activity.bMonth);
		map.put("Day", activity.bDay);
		map.put("Hour", activity.bHour);
		map.put("Min", activity.bMinute);
		map.put("FatherName", (String) activity.answers.get(4));
		map.put("MotherName", (String) activity.answers.get(5));
		String[] firstName = activity.getResources().getStringArray(
				R.array.firstname_text);
		// The two fixed surname entries send 1 or 2. Any other non-empty text counts as a custom
		// surname and sends 3 plus the text as OtherFirstName, while an empty value sends neither
		// key.
		if (((String) activity.answers.get(6)).equals(firstName[0]))
			map.put("FirstName", "1");
		else if (((String) activity.answers.get(6)).equals(firstName[1]))
			map.put("FirstName", "2");
		else if (!((String) activity.answers.get(6)).equals("")) {
			map.put("FirstName", "3");
			map.put("OtherFirstName", (String) activity.answers.get(6));
		}
		map.put("AvoidFont", (String) activity.answers.get(7));
		map.put("Content", (String) activity.answers.get(8));
		map.put("RealName", (String) activity.answers.get(9));
		map.put("Phone", (String) activity.answers.get(10));
		map.put("Email", (String) activity.answers.get(11));
		map.put("QQ", (String) activity.answers.get(12));
		intent.putExtra("map", map);
		// Fee 196 is the same figure used in getPaymentInfo and on the fee line in onCreate, so
		// all three must change together.
		intent.putExtra("total_fee", String.valueOf(196));
		intent.putExtra("out_trade_no", activity.orderNo);
		activity.startActivityForResult(intent, 1);
	}

	// Doubles single quotes so a value can sit inside an SQL string literal
	private static String quote(String value) {
		// A null value stays null; string concatenation in the UPDATE then writes the four letters
		// null between the quotes. For example, O'Neil becomes O''Neil.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public final Handler getResultHandler() {
		// Each call creates a new ConfirmHandler bound to this activity.
		return new ConfirmHandler(this);
	}

	@Override
	public final String getPaymentInfo() {
		// The order text is a series of key="value" pairs joined by &.
		StringBuilder sb = new StringBuilder();
		sb.append("partner=\"YOUR_PARTNER_ID\"")
				.append("&").append("seller=\"YOUR_PARTNER_ID\"")
				.append("&");
		// orderNo is replaced on each call with the value from AppState.createOrderNo, and
		// startResult sends that value as out_trade_no.
		orderNo = AppState.createOrderNo();
		sb.append("out_trade_no=\"").append(orderNo).append("\"").append("&")
				.append("subject=\"ExampleApp\"").append("&")
				.append("body=\"").append(getString(R.string.expert)).append("\"")
				.append("&")
				.append("total_fee=\"196\"&notify_url=\"")
				.append(URLEncoder
						.encode("http://pay.example/vip/mobile_pay/notify_url.php?"))
				.append("\"");
		return sb.toString();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_confirm);
		startExpert(1);

		View titleView = findViewById(R.id.expert_confirm_title);
		TextView title_left = (TextView) titleView
				.findViewById(R.id.title_left);
		title_left.setText(getString(R.string.expert_confirm_title));

		Intent intent = getIntent();
		// The list must hold all 13 values, since fixed indexes up to 12 are read below and in
		// startResult.
		answers = intent.getStringArrayListExtra("form");
		String[] names = getResources().getStringArray(R.array.name_text);

		StringBuilder sb = new StringBuilder();
		String answer;
		int n = answers.size();
		// The loop stops before the last answer, so the QQ value at index 12 is left out of the
		// summary. Each other entry is its name_text label, followed by the answer when the answer
		// is not empty, so name_text needs at least n - 1 entries.
		for (int i = 0; i < n - 1; i++) {
			answer = (String) answers.get(i);
			if (answer == null || answer.equals(""))
				sb.append(names[i]);
			else
				sb.append(names[i] + answer);
		}
		title_left = (TextView) findViewById(R.id.expert_confirm_face);
		title_left.setText(sb.toString());

		title_left = (TextView) findViewById(R.id.expert_confirm_fee);
		title_left.setText(String.format(getString(R.string.expert_confirm_fee),
				196));

		Button submit = (Button) findViewById(R.id.expert_confirm_submit);
		// The "myName" extra marks a reopened saved form, which gets no submit button and takes
		// its birth parts from answers[3] rather than from extras.
		if (intent.getBooleanExtra("myName", false)) {
			submit.setVisibility(View.GONE);
			String birth = (String) answers.get(3);
			// Each part runs from just after the previous unit marker up to the next one, and each
			// marker is taken as one character wide (index + 1). With markers Y, M, D, H and N,
			// the text 1990Y5M3D8H30N gives 1990, 5, 3, 8 and 30; every marker must be present.
			int index1 = birth.indexOf(getString(R.string.bYear));
			int index2 = birth.indexOf(getString(R.string.bMonth));
			int index3 = birth.indexOf(getString(R.string.bDay));
			int index4 = birth.indexOf(getString(R.string.bHour));
			int index5 = birth.indexOf(getString(R.string.bMinute));
			bYear = birth.substring(0, index1);
			bMonth = birth.substring(index1 + 1, index2);
			bDay = birth.substring(index2 + 1, index3);
			bHour = birth.substring(index3 + 1, index4);
			bMinute = birth.substring(index4 + 1, index5);
		} else {
			// For a new form, the parts come from the extras put by
			// ExpertFormActivity.startConfirm, and only this path wires the submit button and
			// writes the table.
			bYear = intent.getStringExtra("year");
			bMonth = intent.getStringExtra("month");
			bDay = intent.getStringExtra("day");
			bHour = intent.getStringExtra("hour");
			bMinute = intent.getStringExtra("minute");
			submit.setOnClickListener(new ConfirmClickListener(this));
			// The stored birth is the five parts joined with no separator; the myName branch above
			// later parses it back by the unit markers, so the markers must be inside the parts.
			sb = new StringBuilder();
			sb.append(bYear).append(bMonth).append(bDay).append(bHour)
					.append(bMinute);
			// The UPDATE has no WHERE clause, so it overwrites every row of myname and the table
			// acts as one saved form. Each value goes through quote so an apostrophe stays inside
			// its literal.
			DatabaseManager.getInstance(this).getWritableDatabase().execSQL(
					"UPDATE myname SET business = '" + quote((String) answers.get(0))
							+ "',sex = '" + quote((String) answers.get(1))
							+ "',birth = '" + quote(sb.toString())
							+ "',name_num = '" + quote((String) answers.get(2))
							+ "',father_name = '" + quote((String) answers.get(4))
							+ "',mother_name = '" + quote((String) answers.get(5))
							+ "',last_name = '" + quote((String) answers.get(6))
							+ "',avoid_word = '" + quote((String) answers.get(7))
							+ "',other_request = '" + quote((String) answers.get(8))
							+ "',contact_name = '" + quote((String) answers.get(9))
							+ "',phone = '" + quote((String) answers.get(10))
							+ "',email = '" + quote((String) answers.get(11))
							+ "',qq = '" + quote((String) answers.get(12)) + "'");
		}

		// The pay button is wired on both paths, whether the form is new or reopened.
		findViewById(R.id.expert_confirm_pay).setOnClickListener(
				new SubmitClickListener(this));

	}
}
