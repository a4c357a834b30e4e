/*
 * Builds the settings screen: a header without a crown and two sections from the config layout,
 * each with a title and a MyListView. One list is filled by AdListAdapter and the other by
 * ItemListAdapter.
 */
package com.zenrafen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrafen.a.AdListAdapter;
import com.zenrafen.a.ItemListAdapter;
import com.zenrafen.widget.MyListView;

public final class MyPreferenceActivity extends MyActivity {

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.config);
		setHeaderText(R.string.option_settings, null, 0);

		final View adControler = findViewById(R.id.ll_ad_controler);
		TextView adText = (TextView) adControler.findViewById(R.id.tv_config_title);
		adText.setText(R.string.settings_ad);
		// Both sections reuse the ids tv_config_title and lv_config, so each lookup starts from
		// its own container view to reach the right child.
		MyListView adListView = (MyListView) findViewById(R.id.ll_ad_list).findViewById(R.id.lv_config);
		adListView.setAdapter(new AdListAdapter(this));

		final View itemControler = findViewById(R.id.ll_item_controler);
		adText = (TextView) itemControler.findViewById(R.id.tv_config_title);
		adText.setText(R.string.settings_item);
		adListView = (MyListView) findViewById(R.id.ll_item_list).findViewById(R.id.lv_config);
		adListView.setAdapter(new ItemListAdapter(this));
	}
}
