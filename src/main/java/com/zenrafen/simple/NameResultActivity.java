/*
 * Shows a name divination result. The intent must carry NAME_DIVINATION_ACTION, the input and the
 * divination type. onCreate picks the engine from that type and calls buildTypeIndexMap, which
 * sets the header and starts NameLoadThread when the network is available. showNameResult fills
 * the detail fields and builds an expandable group list with every group toggled open.
 * onContextItemSelected selects the group a context menu was opened on. Returning from request
 * code 3 reloads.
 */
package com.zenrafen.simple;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zenrafen.DivinationInput;
import com.zenrafen.DivinationStrategy;
import com.zenrafen.DivinationType;
import com.zenrafen.R;
import com.zenrafen.name.NameData;
import com.zenrafen.name.NameResultAdapter;
import com.zenrafen.g.ActivityUtil;
import com.zenrafen.g.AppUtils;
import com.zenrafen.util.DivinationHelper;

public class NameResultActivity extends MySimpleActivity {
	/**
	 * Set in showNameResult. Until then it is 0, so onContextItemSelected passes on no item.
	 */
	private int groupCount;
	private ExpandableListView groupList;
	DivinationInput nameInput;
	Handler handler = new NameResultHandler(this);
	DivinationStrategy nameEngine;

	private final void buildTypeIndexMap() {
		showDivinationResult(this.nameEngine, 1);
		if (DivinationHelper.isNetworkAvailable(this)) {
			new NameLoadThread(this).start();
		}
	}

	public final void showNameResult(NameData vResult) {
		findViewById(R.id.result_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.loading_tip).setVisibility(View.GONE);
		((TextView) findViewById(R.id.family_name)).setText(vResult.detail.name);
		((TextView) findViewById(R.id.given_name)).setText(vResult.detail.pinyin);
		((TextView) findViewById(R.id.stroke_count)).setText(new StringBuilder(String.valueOf(vResult.detail.score)).append(getString(R.string.stroke_count_suffix)).toString());
		((TextView) findViewById(R.id.zodiac)).setText(vResult.detail.wuge);
		((TextView) findViewById(R.id.history)).setText(vResult.detail.sancai);
		this.groupList = (ExpandableListView) findViewById(R.id.grouplist);
		// A transparent cache color hint stops the list background from being painted over while
		// scrolling.
		this.groupList.setCacheColorHint(Color.parseColor("#00000000"));
		NameResultAdapter vGroupAdapter = new NameResultAdapter(this, vResult.detail.getItems());
		this.groupList.setAdapter(vGroupAdapter);
		// Read before any group is expanded, when the flat row count equals the number of groups.
		this.groupCount = this.groupList.getCount();
		// Groups start collapsed after setAdapter, so the toggle expands each one. With 3 groups,
		// groups 0 to 2 end up expanded.
		for (int vCount = 0; vCount < this.groupCount; ++vCount) {
			if (this.groupList.isGroupExpanded(vCount))
				this.groupList.collapseGroup(vCount);
			else
				this.groupList.expandGroup(vCount);
		}
		ActivityUtil.showReport(this, R.string.remind_message);
		AppUtils.onResultShown(this);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 3) {
			buildTypeIndexMap();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public boolean onContextItemSelected(MenuItem item) {
		ContextMenu.ContextMenuInfo menu = item.getMenuInfo();
		int position;

		// Only expandable-list context menus yield a group position; any other menu gives -1.
		if ((menu instanceof ExpandableListView.ExpandableListContextMenuInfo))
			position = ExpandableListView.getPackedPositionGroup(((ExpandableListView.ExpandableListContextMenuInfo) menu).packedPosition);
		else
			position = -1;
		// An in-range group is selected and the item goes on to the platform handler. Anything
		// else is consumed by returning true.
		if ((position >= 0) && (position < this.groupCount)) {
			groupList.setSelectedGroup(position);
			return super.onContextItemSelected(item);
		}

		return true;
	}

	public void onCreate(Bundle vBundle) {
		super.onCreate(vBundle);
		Intent vIntent = getIntent();

		// Any other action leaves the screen with no layout and no engine.
		if (TextUtils.equals(vIntent.getAction(), "NAME_DIVINATION_ACTION")) {
			this.nameInput = ((DivinationInput) vIntent
					.getSerializableExtra("USER_INPUT"));
			this.nameEngine = MySimpleActivity.createEngine(this,
					((DivinationType) vIntent.getSerializableExtra("DIVINATION_TYPE")));
			setContentView(R.layout.name_result);
			buildTypeIndexMap();
		}

	}
}
