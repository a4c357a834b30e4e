/*
 * Shows a reading for one name. It acts only when launched with NAME_DIVINATION_ACTION: it takes
 * the input and divination type from the intent, builds the provider, shows a spinner and starts
 * LoadTask on a new thread. NameHandler later fills the views and stores nameView, scoreView,
 * wugeView, resultList and groupCount here, so those fields stay null or zero until a reading
 * arrives. The header buttons close the screen or finish it with result code 1.
 */
package com.zenrafen.name;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zenrafen.Divination;
import com.zenrafen.DivinationInput;
import com.zenrafen.DivinationStrategy;
import com.zenrafen.DivinationType;
import com.zenrafen.R;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.util.ShareHelper;

import com.analytics.tracker.AnalyticsTracker;

public class NameDivinationResultActivity extends Activity {

    DivinationStrategy divinationProvider;
    DivinationInput userInput;
    private DivinationType divinationType;

    View contentView;
    View loadingView;
    private View closeButton;

    ExpandableListView resultList;
    int groupCount;

    TextView nameView;
    TextView scoreView;
    TextView wugeView;

     /**
      * Created on the main thread during construction, so LoadTask's messages are handled on that
      * thread.
      */
     Handler handler = new NameHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // Request 1 with RESULT_OK passes the picked contact's number to ShareHelper and opens its
        // confirm dialog; all paths then call super.
        case 1:
            switch (resultCode) {
            case Activity.RESULT_OK:
                String number = data.getStringExtra("contactData");
                ShareHelper.phoneNumber = number;
                ShareHelper.showConfirmDialog(this);
                break;

            default:
                break;
            }
        default:
            break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        ContextMenu.ContextMenuInfo menuInfo = item.getMenuInfo();
        // Stays -1 when the menu info does not come from an expandable list, so the check below
        // rejects it.
        int position = -1;
        if (menuInfo instanceof ExpandableListView.ExpandableListContextMenuInfo) {
            ExpandableListView.ExpandableListContextMenuInfo elmi = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;
            position = ExpandableListView.getPackedPositionGroup(elmi.packedPosition);
        }

        // Before a reading loads groupCount is 0, so every position returns here as handled; with
        // 3 groups, group 3 is rejected and group 2 is selected.
        if (position < 0 || position >= groupCount) {
            return true;
        }
        resultList.setSelectedGroup(position);

        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final String action = intent.getAction();
        // With any other action the screen sets no layout and loads nothing.
        if (TextUtils.equals(action, "NAME_DIVINATION_ACTION")) {
            userInput = (DivinationInput) intent.getSerializableExtra("USER_INPUT");

            divinationType = (DivinationType) intent.getSerializableExtra("DIVINATION_TYPE");
            // The strategy is chosen from the DIVINATION_TYPE extra sent by the caller.
            divinationProvider = Divination.create(this, divinationType);

            setContentView(R.layout.divination_result);

            contentView = findViewById(R.id.divination_result);
            contentView.setVisibility(View.GONE);
            loadingView = findViewById(R.id.loading_progress);
            loadingView.setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.header_title)).setText(divinationProvider.getTitle());

            closeButton = findViewById(R.id.title_close);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new CloseClickListener(this));

            findViewById(R.id.share_action).setOnClickListener(new ConfirmClickListener(this));

            LoadTask r = new LoadTask(this);
            new Thread(r).start();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        DivinationHelper.addMenuItems(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item goes to the helper and is reported as handled.
        DivinationHelper.onMenuItemSelected(item, this);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsTracker.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.onResume(this);
    }
}
