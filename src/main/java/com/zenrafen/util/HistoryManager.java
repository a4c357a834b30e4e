/*
 * Keeps recent inputs for one screen in SharedPreferences as a single "|"-separated string under
 * historyKey, newest first and at most six entries. saveHistory puts the new entry in front and
 * drops the oldest. showHistory splits a stored string and shows it in a GridView through a
 * SuggestionAdapter, whose rows call back into this object. Car entries store prefix, region and
 * serial joined together, which ItemClickListener splits again by position.
 */
package com.zenrafen.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zenrafen.CarPlateInput;
import com.zenrafen.DivinationInput;
import com.zenrafen.DivinationType;
import com.zenrafen.R;

import java.util.ArrayList;

public final class HistoryManager {
    private SharedPreferences prefs = null;
    private EditText inputView = null;
    String historyKey = null;
    private DivinationType divinationType = null;
    SuggestionAdapter adapter = null;

    public HistoryManager(DivinationType divinationType, SharedPreferences prefs, EditText inputView, String historyKey) {
        this.prefs = prefs;
        this.inputView = inputView;
        this.historyKey = historyKey;
        this.divinationType = divinationType;
    }

    public final void showHistory(Context context, String str) {
        // An empty string leaves the title and grid hidden. A stored value such as "a|b|" splits
        // into two items, because split drops trailing empty strings.
        if (!str.equals("")) {
            String[] resultArray = str.split("\\|");
            ArrayList<String> result = new ArrayList<>();
            for (String string : resultArray) {
                result.add(string);
            }

            ((TextView)((Activity)context).findViewById(R.id.phone_code_history_title_view)).setVisibility(View.VISIBLE);
            GridView gridView = (GridView)((Activity)context).findViewById(R.id.phone_code_history_textview_grid);
            // The widest entry sets the column count: below 8 gives three columns, 8 to 11 gives
            // two, and 12 or more gives one.
            int max = DivinationHelper.maxDisplayWidth(resultArray);
            if (max < 8) {
                gridView.setNumColumns(3);
            } else if (8 <= max && max <= 11) {
                gridView.setNumColumns(2);
            } else {
                gridView.setNumColumns(1);
            }

            adapter = new SuggestionAdapter(this, context, result, inputView, prefs);
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(adapter);
        }
    }

    public final void saveHistory(DivinationInput data) {
        // An empty stored value splits into one empty element, so the length is never below 1.
        String[] historyArray = prefs.getString(historyKey, "").split("\\|");
        String history;
        String temp = "";

        switch (divinationType) {
            case CAR_DIVINATION:
                CarPlateInput carPlateInput = (CarPlateInput) data;
                // Under six entries, the new one goes in front. At six, only the first five are
                // kept, so "f|e|d|c|b|a|" plus "g" becomes "g|f|e|d|c|b|".
                if (historyArray.length < 6) {
                    prefs.edit()
                            .putString(
                                    historyKey,
                                    carPlateInput.prefix + carPlateInput.region + carPlateInput.serial + "|"
                                            + prefs.getString(historyKey, "")).commit();
                } else {
                    for (int i = 0; i < 5; i++) {
                        temp = temp + historyArray[i] + "|";
                    }
                    prefs.edit().putString(historyKey,
                            carPlateInput.prefix + carPlateInput.region + carPlateInput.serial + "|" + temp).commit();
                }
                break;
            default:
                // Other types record the trimmed text of the input field, not the data argument;
                // commit writes the value synchronously.
                history = inputView.getText().toString().trim();
                if (historyArray != null && historyArray.length >= 6) {
                    for (int i = 0; i < 5; i++) {
                        temp = temp + historyArray[i] + "|";
                    }
                    prefs.edit().putString(historyKey, history + "|" + temp).commit();
                } else {
                    prefs.edit().putString(historyKey, history + "|" + prefs.getString(historyKey, "")).commit();
                }
                break;
        }
    }
}
