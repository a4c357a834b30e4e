/*
 * Shows the result for one of the simpler divination types, whose input and type arrive as intent
 * extras from SimpleInputActivity. onCreate sets the result layout and calls buildTypeIndexMap.
 * That method starts LoadResultThread, except for brand and company when
 * AppUtils.isResultAvailable returns false; returning with request code 3 runs the same check
 * again. showResult fills the labels, styles the main field for the type, shows the type's report
 * and notifies AppUtils. For telephone it also starts a network lookup whose text reaches
 * ResultHandler as a message with what set to 1.
 */
package com.zenrafen.simple;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenrafen.CarInput;
import com.zenrafen.DivinationInput;
import com.zenrafen.DivinationOutcome;
import com.zenrafen.DivinationStrategy;
import com.zenrafen.DivinationType;
import com.zenrafen.R;
import com.zenrafen.http.SoapClient;
import com.zenrafen.g.ActivityUtil;
import com.zenrafen.g.AppUtils;

public class SimpleResultActivity extends MySimpleActivity {
    /**
     * 用户输入
     */
    DivinationInput userInput;
    /**
     * 当前选择测算类型
     */
    DivinationType divinationType;
    DivinationStrategy dataHolder;

    private View loadingView;
    
    /**
     * Created during construction on the main thread, so messages from background threads are
     * handled on the UI thread.
     */
    Handler handler = new ResultHandler(this);

    /**
     * 初始化测算结果布局
     */
    private final void buildTypeIndexMap() {       
        this.loadingView = findViewById(R.id.loadResult);
        showDivinationResult(this.dataHolder, 1);  
        if (((divinationType != DivinationType.BRAND_DIVINATION) && (divinationType != DivinationType.COMPANY_DIVINATION))
                    || (AppUtils.isResultAvailable(this))) {
                 new LoadResultThread(this).start();
        }
             
    }
    
    /**
     * Touches views, so it has to run on the UI thread after buildTypeIndexMap has set
     * loadingView.
     */
    public final void showResult(DivinationOutcome result) {
        this.loadingView.setVisibility(View.GONE);
        TextView tv = (TextView) findViewById(R.id.result_label);
        tv.setText(R.string.result);
        tv = (TextView) findViewById(R.id.result_is);

        tv.setText(R.string.is);

        tv = (TextView) findViewById(R.id.result);

        switch (this.divinationType) {
        case BRAND_DIVINATION:

            tv.setBackgroundColor(Color.parseColor("#996633"));
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            break;
        case TELEPHONE_DIVINATION:
            tv.setBackgroundColor(Color.parseColor("#58a010"));
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            break;
        case COMPANY_DIVINATION:
            tv.setBackgroundColor(Color.parseColor("#996633"));
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            break;
        case CAR_DIVINATION:
            tv.setBackgroundResource(R.drawable.main_car_bg);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            break;
        }
        tv.setText(result.details.text);
        tv = (TextView) findViewById(R.id.result1);
        // simple_car_good is the fallback, kept for car and for any type without its own case.
        int resId = R.string.simple_car_good;
        switch (this.divinationType) {
        case BRAND_DIVINATION:
            resId = R.string.good;
            break;
        case TELEPHONE_DIVINATION:
            resId = R.string.good1;
            break;
        case COMPANY_DIVINATION:
            resId = R.string.good_company;
            break;
        }
        tv.setText(resId);

        tv = (TextView) findViewById(R.id.result2);

        // The score shows as the body value followed by the score string; for example, body 85
        // gives "85" plus that suffix.
        tv.setText(new StringBuilder(String.valueOf(result.details.body)).append(
                getString(R.string.score)).toString());
        tv = (TextView) findViewById(R.id.result3);

        tv.setText(result.details.code);
        tv = (TextView) findViewById(R.id.result5);

        tv.setText(result.details.detail);
        String str;
        TextView brandView;
        switch (this.divinationType) {
        case CAR_DIVINATION:
            str = result.details.note;
            if ((str != null) && (!str.equals(""))) {
                brandView = (TextView) findViewById(R.id.result7);
                // 0 is View.VISIBLE. The brand line appears only when the note is non-empty.
                brandView.setVisibility(0);
                brandView.setText(new StringBuilder(String.valueOf(
                        getString(R.string.car_brand_title))).append(
                        result.details.note).toString());
            }
            break;
        case TELEPHONE_DIVINATION:
            // The lookup goes to the network, so it runs off the UI thread.
            new Thread() {
                @Override
                public void run() {
                    try {

                        // The request template is read from the classpath resource mobilesoap.xml
                        // together with the phone value, and the first 12 characters of the reply
                        // are dropped. Any exception is only printed, so no message is sent.
                        String str1 = SoapClient.call(getClass().getClassLoader()
                                .getResourceAsStream("mobilesoap.xml"),
                                ((CarInput) userInput).value).substring(12);
                        if (str1 != null) {
                            Message msg = new Message();
                            msg.obj = str1;
                            // what = 1 marks the message as the phone lookup text for
                            // ResultHandler.
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            break;
        }

        switch (this.divinationType) {
        case BRAND_DIVINATION:
            ActivityUtil.showReport(this, R.string.brandReport);
            break;
        case COMPANY_DIVINATION:
            ActivityUtil.showReport(this, R.string.companyReport);
            break;
        case TELEPHONE_DIVINATION:
            ActivityUtil.showReport(this, R.string.phoneReport);
            break;
        case CAR_DIVINATION:
            ActivityUtil.showReport(this, R.string.carReport);
            break;
        }
        // Called after the report for the type has been shown.
        AppUtils.onResultShown(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 runs the availability check and load again, which lets brand and company
        // results load after the condition changes.
        if (requestCode == 3) {
            buildTypeIndexMap();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.userInput = (DivinationInput) intent
                .getSerializableExtra("USER_INPUT");
        this.divinationType = (DivinationType) intent
                .getSerializableExtra("DIVINATION_TYPE");
        this.dataHolder = createEngine(this, this.divinationType);
        setContentView(R.layout.result);
        buildTypeIndexMap();
    }

}
