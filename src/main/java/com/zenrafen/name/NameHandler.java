/*
 * Applies LoadTask's result on the main thread: 10 shows the reading, 11 shows a network error
 * toast, 12 closes the screen with a name-not-found toast, and other codes are ignored. On 10 it
 * fills the header fields, builds the expandable detail list, expands its groups and sets up SMS
 * sharing through ShareHelper's static message.
 */
package com.zenrafen.name;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrafen.R;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.util.ShareHelper;

final class NameHandler extends Handler {

    final NameDivinationResultActivity activity;

    NameHandler(NameDivinationResultActivity nameDivinationResultActivity) {
        activity = nameDivinationResultActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 10:
            NameData data = (NameData) msg.obj;

            activity.contentView.setVisibility(View.VISIBLE);
            activity.loadingView.setVisibility(View.GONE);

            (activity.nameView = (TextView) activity.findViewById(R.id.title_text)).setText(data.detail.name);
            ((TextView) activity.findViewById(R.id.pinyin)).setText(data.detail.pinyin);
            (activity.scoreView = (TextView) activity.findViewById(R.id.score))
                    .setText(data.detail.score + activity.getString(R.string.result_score));
            (activity.wugeView = (TextView) activity.findViewById(R.id.wuge)).setText(data.detail.wuge);
            ((TextView) activity.findViewById(R.id.sancai)).setText(data.detail.sancai);

            activity.resultList = (ExpandableListView) activity.findViewById(R.id.detail_list);
            // A transparent cache colour hint keeps the list background visible while scrolling.
            activity.resultList.setCacheColorHint(Color.parseColor("#00000000"));
            final NameResultAdapter adapter = new NameResultAdapter(activity, data.detail.getItems());
            activity.resultList.setAdapter(adapter);
            
            // Read right after setAdapter, when no group is expanded yet, so getCount equals the
            // number of groups; each group is then collapsed, so the loop expands every one, e.g.
            // 3 groups give 3 expandGroup calls.
            activity.groupCount = activity.resultList.getCount();
            for (int i = 0; i < activity.groupCount; ++i) {
                if (activity.resultList.isGroupExpanded(i)) {
                    activity.resultList.collapseGroup(i);
                } else {
                    activity.resultList.expandGroup(i);
                }
            }
            String number= data.detail.savedNumber;
            // Fills the name_share format with the trimmed name and score text; the score text
            // already includes the result_score suffix.
            ShareHelper.message = String.format(activity.getString(R.string.name_share),activity.nameView.getText().toString().trim(),activity.scoreView.getText().toString().trim());
            ImageView contactButton = ((ImageView) activity.findViewById(R.id.sms_contacts));
            EditText phoneNumber = ((EditText) activity.findViewById(R.id.sms_number));
            // A number saved for this name prefills the field; a null or empty one leaves the
            // field as it is.
            if (number != null && !number.equals("")) {
                phoneNumber.setText(number);
            }
            contactButton.setOnClickListener(ShareHelper.createInputListener(phoneNumber));

            ImageView shareButton = ((ImageView) activity.findViewById(R.id.sms_share));
            shareButton.setOnClickListener(ShareHelper.createShareListener());

            ShareHelper.bindButtons(activity,phoneNumber);
            
            // Two points are spent only after a reading is shown.
            DivinationHelper.spendPoints(activity, 2);
            
            break;
        case 11:
            Toast.makeText(activity, activity.getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
            break;
        case 12:
            activity.finish();
            Toast.makeText(activity, activity.getString(R.string.name_not_found), Toast.LENGTH_LONG).show();

            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }

}
