/*
 * Applies a divination outcome to SimpleResultActivity on the handler's thread. Message what 11
 * shows a request-failed toast, and 12 closes the screen with a toast. Message 10 carries a
 * DivinationOutcome that fills the title, prompt, score, summary and detail views, prepares the
 * share text and buttons, and spends points. It also assigns the activity's titleView, scoreView
 * and detailView, which ResultTextHandler uses later.
 */
package com.zenrafen;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrafen.util.DivinationHelper;
import com.zenrafen.util.ShareHelper;

final class ResultMessageHandler extends Handler {
    final SimpleResultActivity activity;

    ResultMessageHandler(SimpleResultActivity simpleResultActivity) {
        activity = simpleResultActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 11:
                Toast.makeText(activity, activity.getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
                break;
            case 12:
                // finish only schedules the close, so the toast shown afterwards still appears.
                activity.finish();
                Toast.makeText(activity, activity.getString(R.string.body_disable_review), Toast.LENGTH_LONG).show();
                break;
            case 10:
                DivinationOutcome divinationOutcome = (DivinationOutcome) message.obj;
                // Every type switches to the primary panel here, so the secondary layout that
                // onCreate chose for name, name-giving and brand types is hidden once a result
                // arrives.
                activity.primaryPanel.setVisibility(View.VISIBLE);
                activity.secondaryPanel.setVisibility(View.GONE);
                View backBtn = activity.findViewById(R.id.btn_back);
                backBtn.setVisibility(View.VISIBLE);
                // The back button gets a new BackClickListener in place of the CloseClickListener
                // set in onCreate; both finish the activity.
                backBtn.setOnClickListener(new BackClickListener(activity));

                activity.titleView = (TextView) activity.findViewById(R.id.question_content);
                // Telephone and car titles get centered white text on their own background; other
                // types keep the layout's style.
                switch (activity.divinationType) {
                    case TELEPHONE_DIVINATION:
                        activity.titleView.setBackgroundColor(Color.parseColor("#58a010"));
                        activity.titleView.setTextColor(Color.WHITE);
                        activity.titleView.setGravity(Gravity.CENTER);
                        break;
                    case CAR_DIVINATION:
                        activity.titleView.setBackgroundResource(R.drawable.area_input);
                        activity.titleView.setTextColor(Color.WHITE);
                        activity.titleView.setGravity(Gravity.CENTER);
                        break;
                }
                // The title shows details.text, which for RemoteDivinationRepository replies comes
                // from the user_input element.
                activity.titleView.setText(divinationOutcome.details.text);

                TextView questionPrompt = (TextView) activity.findViewById(R.id.question_prompt);
                int resStringId;
                // Brand and telephone have their own prompts; every other type, car included, uses
                // car_title.
                switch (activity.divinationType) {
                    case BRAND_DIVINATION:
                        resStringId = R.string.your_name;
                        break;
                    case TELEPHONE_DIVINATION:
                        resStringId = R.string.your_phone;
                        break;
                    case CAR_DIVINATION:
                        resStringId = R.string.car_title;
                        break;
                    default:
                        resStringId = R.string.car_title;
                }
                questionPrompt.setText(resStringId);

                activity.scoreView = (TextView) activity.findViewById(R.id.score);
                // The score text is details.body followed by the resultGrade string.
                activity.scoreView.setText(divinationOutcome.details.body + activity.getString(R.string.resultGrade));

                TextView summary = (TextView) activity.findViewById(R.id.summary);
                summary.setText(divinationOutcome.details.code);

                TextView moreMeaning = (TextView) activity.findViewById(R.id.infoload);
                moreMeaning.setText(divinationOutcome.details.detail);

                activity.detailView = (TextView) activity.findViewById(R.id.detail);
                // Telephone results fetch extra text on a background SoapFetchTask, which reaches
                // detailView through ResultTextHandler. detailView is assigned just above, so it
                // is set before that task can post. Car results show details.note right away.
                switch (activity.divinationType) {
                    case TELEPHONE_DIVINATION:
                        SoapFetchTask fetchTask = new SoapFetchTask(activity);
                        new Thread(fetchTask).start();
                        break;
                    case CAR_DIVINATION:
                        activity.detailView.setVisibility(View.VISIBLE);
                        activity.detailView.setText(activity.getString(R.string.result_explanation) + divinationOutcome.details.note);
                        break;
                }
                EditText shareEdit = (EditText) activity.findViewById(R.id.edit_message);
                // The share message fills the type's template with the quoted, trimmed title and
                // the trimmed score, both read back from the views set above, so this must stay
                // after them; for example, a title of Tom gives the first argument 'Tom'. Other
                // types leave ShareHelper.message unchanged.
                switch (activity.divinationType) {
                    case BRAND_DIVINATION:
                        ShareHelper.message = String.format(activity.getString(R.string.share_brand_tmpl),
                                "'" + activity.titleView.getText().toString().trim() + "'",
                                activity.scoreView.getText().toString().trim());
                        break;
                    case TELEPHONE_DIVINATION:
                        ShareHelper.message = String.format(activity.getString(R.string.share_phoneno_tmpl),
                                "'" + activity.titleView.getText().toString().trim() + "'",
                                activity.scoreView.getText().toString().trim());
                        // Telephone also pre-fills the share field with the trimmed title.
                        shareEdit.setText(activity.titleView.getText().toString().trim());
                        break;
                    case CAR_DIVINATION:
                        ShareHelper.message = String.format(activity.getString(R.string.share_car_tmpl),
                                "'" + activity.titleView.getText().toString().trim() + "'",
                                activity.scoreView.getText().toString().trim());
                        break;
                }
                ImageView contactView = (ImageView) activity.findViewById(R.id.btn_share_select);
                contactView.setOnClickListener(ShareHelper.createInputListener(shareEdit));
                ImageView shareView = (ImageView) activity.findViewById(R.id.btn_share);
                shareView.setOnClickListener(ShareHelper.createShareListener());
                ShareHelper.bindButtons(activity, shareEdit);
                if (activity.divinationType == DivinationType.BRAND_DIVINATION) {
                    // 品牌算命花费2点积分
                    DivinationHelper.spendPoints(activity, 2);
                } else {
                    // Every type other than brand is charged 1 point, after the result is
                    // displayed.
                    DivinationHelper.spendPoints(activity, 1);
                }
                break;
        }

        // Every message, including unknown codes, is passed on to Handler.
        super.handleMessage(message);
    }

}
