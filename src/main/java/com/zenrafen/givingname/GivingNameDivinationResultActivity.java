/*
 * Shows the names suggested for a surname. It reads the user's input from the launching intent,
 * shows a spinner and starts LoadTask on a new thread; LoadTask fetches through the provider and
 * posts to GivingNameHandler, which fills the list on the main thread. Tapping a name opens a
 * single-name reading through ItemClickListener, and the header buttons either close the screen or
 * finish it with result code 1. SMS sharing goes through ShareHelper's static message and phone
 * number.
 */
package com.zenrafen.givingname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrafen.Divination;
import com.zenrafen.DivinationStrategy;
import com.zenrafen.DivinationType;
import com.zenrafen.R;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.util.ShareHelper;

import com.analytics.tracker.AnalyticsTracker;

public class GivingNameDivinationResultActivity extends Activity {

    DivinationStrategy divinationProvider;
    GivingNameDivinationInput userInput;

    ListView resultList;
    View contentView;
    View loadingView;
    private View closeButton;

    private Button confirmButton;
    ResultAdapter adapter;
    String[] names;

    /**
     * Created during construction on the main thread, so messages from LoadTask are handled on
     * that thread and may touch views.
     */
    final Handler handler = new GivingNameHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // Only request 1 with RESULT_OK is acted on: the picked contact's number goes into
        // ShareHelper and its confirm dialog opens; every path then reaches super.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userInput = (GivingNameDivinationInput) getIntent().getSerializableExtra("USER_INPUT");
        // Without a USER_INPUT extra nothing below runs, so no layout is set and no load starts.
        if (userInput != null) {
            divinationProvider = Divination.create(this, DivinationType.GIVING_NAME_DIVINATION);

            setContentView(R.layout.divination_name_result);

            contentView = findViewById(R.id.divination_result);
            // The result area stays hidden and the spinner visible until the handler receives
            // message 10.
            contentView.setVisibility(View.GONE);
            loadingView = findViewById(R.id.loading_progress);
            loadingView.setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.header_title)).setText(divinationProvider.getTitle());

            closeButton = findViewById(R.id.title_close);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new CloseClickListener(this));

            findViewById(R.id.share_action).setOnClickListener(new ConfirmClickListener(this));

            // The list and its click listener are set after the thread starts; this holds because
            // the handler runs on this thread and cannot process the thread's message until
            // onCreate returns.
            LoadTask loadTask = new LoadTask(this);
            new Thread(loadTask).start();

            resultList = (ListView) findViewById(R.id.result_list);
            resultList.setOnItemClickListener(new ItemClickListener(this));

            confirmButton = (Button) findViewById(R.id.confirm_action);
            // Hidden; the header's share_action view carries the confirm behaviour instead.
            confirmButton.setVisibility(View.GONE);

            ShareHelper.message = getString(R.string.name_giving_share);
            ImageView contactButton = ((ImageView) findViewById(R.id.sms_contacts));
            EditText number = ((EditText) findViewById(R.id.sms_number));
            contactButton.setOnClickListener(ShareHelper.createInputListener(number));

            ImageView shareButton = ((ImageView) findViewById(R.id.sms_share));
            shareButton.setOnClickListener(ShareHelper.createShareListener());

            ShareHelper.bindButtons(this, number);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        DivinationHelper.addMenuItems(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is passed to the helper and reported as handled.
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
