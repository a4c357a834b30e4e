/*
 * Shows the result of a giving-name divination for input passed in the intent. onCreate reads
 * USER_INPUT and, only when it is present, picks the engine, sets the layout and calls
 * buildTypeIndexMap. That method sets the header and starts LoadThread when the network is
 * available. showResult swaps the loading view for a list of result lines and a clickable image.
 * Returning from request code 3 runs the load again.
 */
package com.zenrafen.simple;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenrafen.DivinationStrategy;
import com.zenrafen.DivinationType;
import com.zenrafen.R;
import com.zenrafen.g.AppUtils;
import com.zenrafen.givingname.GivingNameData;
import com.zenrafen.givingname.GivingNameDivinationInput;
import com.zenrafen.util.DivinationHelper;

public class GiveResultActivity extends MySimpleActivity {
	GivingNameDivinationInput userInput;
	Handler handler = new GiveResultHandler(this);
	boolean firstLoad = true;
	DivinationStrategy divinationEngine;
	String[] resultLines;

	private final void buildTypeIndexMap() {
		// The header is set before loading. With no network no thread starts and the loading view
		// stays.
		showDivinationResult(divinationEngine, 1);
		if (DivinationHelper.isNetworkAvailable(this)) {
			new LoadThread(this).start();
		}
	}

	static void clearFirstLoad(GiveResultActivity vActivity) {
		vActivity.firstLoad = false;
	}

	public final void showResult(GivingNameData vResult) {
		LinearLayout resultPanel = (LinearLayout) findViewById(R.id.give_result_panel);
		View loadingView = findViewById(R.id.loadResult);
		// The result panel replaces the loading view.
		resultPanel.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		this.resultLines = vResult.result.getResults();
		// R.layout.item must be a TextView layout, since an ArrayAdapter given no field id binds
		// each string to the whole row.
		ArrayAdapter vListAdapter = new ArrayAdapter(this, R.layout.item,
				this.resultLines);
		ListView vListView = (ListView) findViewById(R.id.give_result_list);
		vListView.setOnItemClickListener(new ResultItemClickListener(this));
		vListView.setAdapter(vListAdapter);
		ImageView vImageView = (ImageView) findViewById(R.id.give_result_image);
		// For the "tianwang" channel the image is hidden and gets no listener.
		if (AppUtils.isChannel(this, "tianwang"))
			vImageView.setVisibility(View.GONE);
		else
			vImageView.setOnClickListener(new ImageClickListener(this));
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 3 re-runs the header and the load, whatever resultCode is.
		if (requestCode == 3) {
			buildTypeIndexMap();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onCreate(Bundle vBundle) {
		super.onCreate(vBundle);
		this.userInput = ((GivingNameDivinationInput) getIntent().getSerializableExtra(
				"USER_INPUT"));
		// Without USER_INPUT no layout is set and nothing loads.
		if (this.userInput != null) {
			this.divinationEngine = MySimpleActivity.createEngine(this,
					DivinationType.GIVING_NAME_DIVINATION);
			setContentView(R.layout.result);
			buildTypeIndexMap();
		}
	}
}
