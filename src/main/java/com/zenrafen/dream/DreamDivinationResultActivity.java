/*
 * Result screen that runs the DreamQuery from its USER_INPUT extra and shows either a list of
 * matches or one dream's detail. startLoading runs ResultLoader on a new thread, which posts the
 * DreamResult to ResultHandler. The handler swaps in the final layout and calls setResults and
 * showResultView. Package-visible fields are read and written directly by those helpers and by the
 * listeners.
 */
package com.zenrafen.dream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.analytics.tracker.AnalyticsTracker;

import com.zenrafen.Divination;
import com.zenrafen.DivinationStrategy;
import com.zenrafen.DivinationType;
import com.zenrafen.R;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class DreamDivinationResultActivity extends Activity {

	private final int requestCode = 1;
	private DivinationStrategy provider;

	DreamQuery query;
	SearchType searchType;
	View resultContainer;
	List titles;
	List ids;
	TextView titleView;
	ListView titleList;
	ListView idList;
	/**
	 * Cleared after the first warning toast in ResultIdClickListener, so that toast shows once per
	 * instance.
	 */
	boolean allowSelect = true;
	boolean showWarning = true;
	private View backButton;
	Handler resultHandler = new ResultHandler(this);

	ArrayList suggestions;
	AutoCompleteTextView searchInput;

	AdapterView.OnItemClickListener titleClickListener = new ResultIdClickListener(
			this);

	AdapterView.OnItemClickListener letterClickListener = new ResultLetterClickListener(
			this);

	View.OnClickListener searchClickListener = new ResultSearchClickListener(
			this);

	public DreamDivinationResultActivity() {
		super();
	}

	final void startLoading() {

		ResultLoader loader = new ResultLoader(this);

		new Thread(loader).start();
	}

	/**
	 * Splits DreamEntry items into ids and titles so that index i of each describes the same
	 * entry. ResultIdClickListener relies on this to map a tapped title position to its id.
	 */
	final void setResults(List items) {

		this.ids = resetList(ids);
		this.titles = resetList(titles);

		for (DreamEntry entry : (List<DreamEntry>) items) {
			ids.add(entry.id);
			titles.add(entry.title);
		}
	}

	/**
	 * Reuses the list if there is one, emptying it, or creates it on first use, so results from an
	 * earlier load never mix in.
	 */
	private static List resetList(List original) {

		if (original == null)
			original = new ArrayList();
		else
			original.clear();

		return original;
	}

	/**
	 * Must run after setContentView, since it looks up the container, title and buttons in the
	 * layout now shown.
	 */
	final void showResultView() {

		this.resultContainer = findViewById(R.id.dd_frame_bottom);

		resultContainer.setVisibility(View.VISIBLE);

		((TextView) findViewById(R.id.page_title)).setText(provider.getTitle());

		bindButtons();
	}

	private final void bindButtons() {

		backButton = findViewById(R.id.rcd_header_back);

		backButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(new ResultBackClickListener(this));

		findViewById(R.id.dd_header_close).setOnClickListener(
				new ResultCloseClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 1 means close was pressed further up, and passing 1 on before finishing unwinds
		// each result screen and then the input screen. RESULT_OK is taken to carry a picked
		// contact number under contactData for the share dialog.
		if (requestCode == this.requestCode) {
			if (resultCode == this.requestCode) {
				setResult(this.requestCode);
				this.finish();
			} else if (resultCode == RESULT_OK) {
				ShareHelper.phoneNumber = data.getStringExtra("contactData");
				ShareHelper.showConfirmDialog(this);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.query = (DreamQuery) getIntent().getSerializableExtra("USER_INPUT");

		// Without a USER_INPUT query no layout is set and nothing loads.
		if (query != null) {

			this.searchType = query.searchType;

			this.provider = Divination.create(this,
					DivinationType.DREAM_DIVINATION);

			setContentView(R.layout.dd_result_detail);

			// The result area stays hidden until ResultHandler has data to show.
			resultContainer = findViewById(R.id.dd_frame_bottom);

			resultContainer.setVisibility(View.GONE);

			((TextView) findViewById(R.id.page_title)).setText(provider
					.getTitle());

			bindButtons();

			startLoading();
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

		AnalyticsTracker.pause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		AnalyticsTracker.resume(this);
	}
}
