/*
 * Activity that lets the user pick one contact and returns its name or phone to the caller.
 * onCreate shows a loading view and starts a ContactLoader thread. The loader posts its result to
 * ContactHandler, which fills the list through ContactAdapter on the UI thread. ItemClickListener
 * sends the chosen value back with setResult, using divinationType to pick the field, and
 * ScrollListener drives a letter overlay from the loaded names in result.
 */
package com.zenrafen.contacts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrafen.R;

public class Contact extends Activity {
	
	TextView nameView;
	TextView phoneView;
	TextView countView;
	View emptyView;
	View loadingView;
	/**
	 * Read once from the "mDivinationType" extra; ItemClickListener compares it with fixed strings
	 * to choose which field to return.
	 */
	String divinationType;
	ListView listView;
	TextView floatingLetter;
	/**
	 * Written by the loader thread and later read by ScrollListener on the UI thread, which uses
	 * it to map the first visible row to a name.
	 */
	ContactResult result;
	/**
	 * Created during construction on the main thread, so its messages run there and may touch
	 * views.
	 */
	Handler handler = new ContactHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_list_ii);
		Intent intent = this.getIntent();
		divinationType = intent.getStringExtra("mDivinationType");
		
		emptyView = findViewById(R.id.emptyView);
		emptyView.setVisibility(View.GONE);
		loadingView = findViewById(R.id.loadingView);
		loadingView.setVisibility(View.VISIBLE);
		
		((TextView) findViewById(R.id.title)).setText(R.string.choose_contact);
		findViewById(R.id.title_right).setVisibility(View.GONE);
		View backView = findViewById(R.id.title_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new CloseClickListener(this));
		
		countView = (TextView) findViewById(R.id.count);
		countView.setTextAppearance(this, R.style.bullet_five_item_title);
		
		listView = (ListView) findViewById(R.id.list);
		((ListView) findViewById(R.id.search_results)).setVisibility(View.GONE);
		((AutoCompleteTextView) findViewById(R.id.search_input)).setVisibility(View.GONE);
		((ImageView) findViewById(R.id.search_icon)).setVisibility(View.GONE);
		
		// Loading runs off the main thread; the list stays empty, with the loading view shown,
		// until the handler receives the result.
		Thread loadThread = new Thread(new ContactLoader(this));
		loadThread.start();
		
		listView.setOnItemClickListener(new ItemClickListener(this));
		
		// Overlay showing the initial letter of the first visible contact while scrolling.
		floatingLetter = (TextView) ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.contact_floating_letter, null);
		getWindowManager().addView(floatingLetter, new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
		
		listView.setOnScrollListener(new ScrollListener(this));
	}
	
	public void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }
	
	public void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

	@Override
	protected void onDestroy() {
		// The overlay was added to the window manager, not to the layout, so it goes with the screen.
		getWindowManager().removeView(floatingLetter);
		super.onDestroy();
	}
}
