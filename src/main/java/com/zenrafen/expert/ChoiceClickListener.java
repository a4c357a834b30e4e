package com.zenrafen.expert;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrafen.widget.MyPopupWindow;

/**
 * Opens the form's popup grid with this field's choices; a chosen item is shown in text and kept
 * as form value key. The five birth rows all pass key 3, and FormClickListener joins them again.
 */
class ChoiceClickListener implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	final ExpertFormActivity activity;
	private final ArrayAdapter adapter;
	final TextView text;
	private final int key;

	ChoiceClickListener(ExpertFormActivity activity, ArrayAdapter adapter,
			TextView text, int key) {
		this.activity = activity;
		this.adapter = adapter;
		this.text = text;
		this.key = key;
	}

	void show(String value) {
		text.setText(value);
	}

	@Override
	public final void onClick(View v) {
		activity.gridView.setAdapter(adapter);
		activity.gridView.setOnItemClickListener(this);
		ExpertFormActivity.createPopup(activity, v);
		MyPopupWindow.toggle(activity.popupWindow, v, activity);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String value = (String) adapter.getItem(position);
		show(value);
		activity.formValues.set(key, value);
		activity.popupWindow.dismiss();
	}
}
