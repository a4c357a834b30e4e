/*
 * Builds the result screen on the UI thread from the DreamResult that ResultLoader posts as
 * msg.obj. The page state picks the layout. SELECT_PAGE shows the matches as a title list, adding
 * a letter column for letter and category searches. SHOWN_PAGE shows one dream's detail with
 * sharing controls. Each branch calls setContentView before showResultView and its own
 * findViewById lookups, since those search the layout just set.
 */
package com.zenrafen.dream;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrafen.R;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.util.ShareHelper;

final class ResultHandler extends Handler {

	final DreamDivinationResultActivity activity;

	ResultHandler(DreamDivinationResultActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {

		DreamResult result = (DreamResult) msg.obj;

		// msg.obj must hold a DreamResult whose data is set, or this line throws.
		switch (result.data.state) {
		case SELECT_PAGE:

			activity.setContentView(R.layout.dd_result_top_page);

			activity.showResultView();

			TextView keyTitle = (TextView) activity
					.findViewById(R.id.dd_result_title2);

			activity.idList = (ListView) activity.findViewById(R.id.list_ids);

			activity.titleList = (ListView) activity
					.findViewById(R.id.list_titles);

			activity.searchInput = (AutoCompleteTextView) activity
					.findViewById(R.id.record_keyword);

			// The new layout brings a new search box, so suggestions are loaded and attached again
			// here, on the UI thread.
			activity.suggestions = DatabaseManager
					.getInstance(activity).getPinyinAlphas();

			if (activity.suggestions != null
					&& !activity.suggestions.equals("")) {

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						activity,
						R.layout.auto_complete_suggestion,
						activity.suggestions);

				activity.searchInput.setAdapter(adapter);

				activity.searchInput.setCompletionHint(activity
						.getString(R.string.auto_complete_hint));

				activity.searchInput
						.setOnItemClickListener(new ResultSuggestionClickListener(activity));
			}

			// Searching from here opens another result screen through ResultSearchClickListener.
			activity.findViewById(R.id.record_search).setOnClickListener(
					activity.searchClickListener);

			if (!result.data.items.isEmpty()) {

				// Fills the parallel ids and titles lists: titles backs the adapter and ids serves
				// ResultIdClickListener.
				activity.setResults(result.data.items);

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						activity,
						R.layout.simple_list_item,
						activity.titles);

				activity.titleList.setAdapter(adapter);

				activity.titleList.setOnItemClickListener(activity.titleClickListener);

				// Keyword searches show a heading and hide the letter column. Letter and category
				// searches show the column of initials instead, for switching letters in place.
				if (activity.searchType == SearchType.KEY_SEARCH) {

					keyTitle.setVisibility(View.VISIBLE);

					activity.idList.setVisibility(View.GONE);

				} else if (activity.searchType == SearchType.CATAGORY_SEARCH
						|| activity.searchType == SearchType.LETTER_SEARCH) {

					keyTitle.setVisibility(View.GONE);

					activity.idList.setVisibility(View.VISIBLE);

					adapter = new ArrayAdapter<String>(
							activity,
							R.layout.dd_letter_list_item,
							DivinationHelper
									.getCityInitials(activity));

					activity.idList.setAdapter(adapter);

					activity.idList
							.setOnItemClickListener(activity.letterClickListener);
				}
			} else
				Toast.makeText(
						activity,
						activity.getString(R.string.no_result),
						Toast.LENGTH_LONG).show();

			break;
		case SHOWN_PAGE:

			// When hasEnoughPoints(activity, 1) returns true, no detail is shown. The input screen
			// is brought back with CLEAR_TOP, finishing the screens above it, and a warning toast
			// appears once per instance.
			if (DivinationHelper.hasEnoughPoints(activity, 1)) {

				final Intent intent = new Intent();

				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				intent.setClass(activity,
						DreamDivinationInputActivity.class);

				activity.startActivity(intent);

				if (activity.showWarning) {

					Toast.makeText(
							activity,
							activity.getString(R.string.info_beans_unspent),
							Toast.LENGTH_LONG).show();

					activity.showWarning = false;
				}
			} else {

				activity.setContentView(R.layout.dd_result_detail);

				activity.showResultView();

				activity.titleView = (TextView) activity
						.findViewById(R.id.result_detail_title);

				activity.titleView.setText(result.data.title);

				((TextView) activity.findViewById(R.id.page_content))
						.setText(result.data.detail);

				// Sets static ShareHelper state: the share text is the share_message format filled
				// with the trimmed dream title.
				ShareHelper.message = String.format(
						activity.getString(R.string.share_message),
						activity.titleView.getText().toString()
								.trim());

				final ImageView contact = (ImageView) activity
						.findViewById(R.id.picker);

				final EditText phone = (EditText) activity
						.findViewById(R.id.phone);

				contact.setOnClickListener(ShareHelper
						.createInputListener(phone));

				activity.findViewById(R.id.share)
						.setOnClickListener(ShareHelper.createShareListener());

				ShareHelper.bindButtons(activity, phone);

				// One point is spent only after the detail has been shown.
				DivinationHelper.spendPoints(activity, 1);
			}

			break;
		}

		// Covers both branches, undoing the GONE set before loading by onCreate or
		// ResultLetterClickListener.
		activity.resultContainer.setVisibility(View.VISIBLE);
	}
}
