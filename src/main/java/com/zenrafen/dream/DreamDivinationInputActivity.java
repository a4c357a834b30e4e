/*
 * Search entry screen for dream lookups, offering three ways in: a typed keyword, a category grid
 * and a strip of initial letters. Each choice builds a DreamQuery in a listener and starts
 * DreamDivinationResultActivity with request code 1. Autocomplete suggestions load on a background
 * thread and are attached on the UI thread by InputHandler, which reads the suggestions and
 * searchInput fields this class shares with it.
 */
package com.zenrafen.dream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.tracker.AnalyticsTracker;

import com.zenrafen.Divination;
import com.zenrafen.DivinationStrategy;
import com.zenrafen.DivinationType;
import com.zenrafen.R;
import com.zenrafen.util.DivinationHelper;

import java.util.ArrayList;

public class DreamDivinationInputActivity extends Activity {

	/**
	 * Used both as the request code for the result screen and as the result code that means close
	 * everything.
	 */
	private final int requestCode = 1;
	private final int defaultCode = 0;

	private DivinationStrategy provider;
	HorizontalScrollView scrollView;
	ArrayList suggestions;
	AutoCompleteTextView searchInput;
	/**
	 * Created with the activity on the UI thread, so its messages are handled there.
	 */
	Handler suggestionHandler = new InputHandler(this);

	private View.OnClickListener searchClickListener = new SearchClickListener(
			this);

	private AdapterView.OnItemClickListener categoryClickListener = new CategoryClickListener(
			this);

	private View.OnClickListener letterClickListener = new LetterClickListener(
			this);

	private View.OnClickListener scrollClickListener = new ScrollClickListener(
			this);

	public DreamDivinationInputActivity() {
		super();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Result 1 comes from a result screen's close button, and finishing here completes the
		// unwinding of the whole search stack. A back press gives a different code and leaves this
		// screen open.
		if (requestCode == this.requestCode
				&& resultCode == this.requestCode) {
			this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.provider = Divination.create(this,
				DivinationType.DREAM_DIVINATION);

		setContentView(R.layout.dd_input);

		// Replaces the provider from Divination.create, so the title below comes from
		// DreamProvider.
		provider = DreamProvider.getInstance(this);

		findViewById(R.id.dd_header_close).setOnClickListener(
				new CloseClickListener(this));

		((TextView) findViewById(R.id.page_title)).setText(provider.getTitle());

		searchInput = (AutoCompleteTextView) findViewById(R.id.record_keyword);

		searchInput.setHint(R.string.dd_input_hint);

		// Suggestions are read on a separate thread, and LoadSuggestionsTask posts to
		// suggestionHandler when it has them.
		LoadSuggestionsTask task = new LoadSuggestionsTask(this);

		new Thread(task).start();

		findViewById(R.id.record_search).setOnClickListener(searchClickListener);

		GridView categories = (GridView) findViewById(R.id.grid_categories);

		String[] array = getResources().getStringArray(R.array.dd_categories);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.dd_category, array);

		categories.setAdapter(adapter);

		categories.setOnItemClickListener(categoryClickListener);

		this.scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);

		LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout);

		String[] letters = DivinationHelper.getCityInitials(this);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Margins are in pixels, giving 8 pixels between neighbouring letters.
		layoutParams.leftMargin = 4;
		layoutParams.rightMargin = 4;

		// Each initial becomes a tappable TextView, and LetterClickListener reads the text back as
		// the letter to search.
		for (String s : letters) {
			View view = LayoutInflater.from(this).inflate(R.layout.dd_letter,
					null);

			((TextView) view).setText(s);

			layout.addView(view, layoutParams);

			view.setOnClickListener(letterClickListener);
		}

		// The scroll button moves the letter strip 50 pixels to the right per tap.
		findViewById(R.id.scrollbnt).setOnClickListener(scrollClickListener);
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

		AnalyticsTracker.pause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		AnalyticsTracker.resume(this);
	}
}
