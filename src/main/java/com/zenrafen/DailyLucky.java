/*
 * Shows a daily lucky screen built on the home layout: it retitles the layout, hides the logo and
 * fills a grid with six random numbers through LuckyAdapter. Grid taps go to
 * GridItemClickListener. The animating and flipped flags are the state that other classes change
 * through the two static helpers.
 */
package com.zenrafen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class DailyLucky extends Activity {

	TextView messageView;
	TextView selectedLabel;
	ImageView selectedIcon;
	View placeholder;
	Button homeBtn;
	
	int selectedIndex, score;
	/**
	 * Starts with animating true and flipped false. Within this class, only stopRunning and
	 * markFinished change them, and each sets its flag one way.
	 */
	boolean animating = true, flipped = false;
	LuckyAdapter adapter;
	private ArrayList<Integer> list;

	static void markFinished(DailyLucky lucky) {
		lucky.flipped = true;
	}

	static void stopRunning(DailyLucky lucky) {
		lucky.animating = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sw_home);
		
		((TextView) this.findViewById(R.id.home_title))
				.setText(getString(R.string.daily_happy_title));
		((ImageView)this.findViewById(R.id.home_logo)).setVisibility(View.GONE);
		
		messageView = (TextView) findViewById(R.id.home_msg);
		messageView.setText(getString(R.string.daily_lucky));
		placeholder = findViewById(R.id.placeholder);

		homeBtn = (Button) findViewById(R.id.home_btn);
		homeBtn.setOnClickListener(new HomeClickListener(this));
		
		GridView grid = (GridView) findViewById(R.id.gridview);
		
		// Each value is Math.random() * 51 truncated to an int, so it falls in 0 to 50 inclusive.
		// Repeats can occur, and the list always has six entries.
		list = new ArrayList<Integer>();
		for (int i = 0; i < 6; i++) {
			list.add((int) (Math.random() * 51));
		}
		adapter = new LuckyAdapter(this, this, list);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(itemClickListener);

	}
	
	/**
	 * This field is initialized when the activity object is constructed, before onCreate runs, so
	 * it already holds a listener when onCreate registers it on the grid.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new GridItemClickListener(
			this);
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
}
