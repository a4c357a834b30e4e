/*
 * Shows the outcome of one divination. onCreate reads the input and the type from the starting
 * intent, picks a DivinationStrategy, lays out the waiting screen and starts a DivinationWorker
 * thread. resultHandler and textHandler, created with the activity, update the views:
 * ResultMessageHandler fills in the result, and ResultTextHandler adds the detail text from
 * SoapFetchTask. Both write into the view fields below, so divinationType and the layout must be
 * set before any background work posts to them.
 */
package com.zenrafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.util.ShareHelper;

public class SimpleResultActivity extends Activity {
    /**
     * 对算命的最终分析结果*
     */
    TextView scoreView;

    /**
     * 标题(输入的文字内容或者分析的结果短语)*
     */
    TextView titleView;

    /**
     * 算命的结果内容栏*
     */
    TextView detailView;

    /**
     * 显示算命结果的内容栏*
     */
    View primaryPanel;

    /**
     * 名字算命、起名和品牌算命时使用*
     */
    View secondaryPanel;

    /**
     * 算命类型*
     */
    DivinationType divinationType;

    /**
     * 用户输入的算命信息*
     */
    DivinationInput userInput;

    /**
     * 算命处理策略*
     */
    DivinationStrategy divination;

    /**
     * 结果处理句柄*
     */
    Handler resultHandler;

    /**
     * 网络请求文本处理句柄*
     */
    Handler textHandler;

    /**
     * 返回按钮，点击后关闭本界面*
     */
    private View closeButton;

    /**
     * 构造函数*
     */
    public SimpleResultActivity() {
        // Built in the constructor, so both handlers exist before onCreate starts background work;
        // each binds to the looper of the thread that constructs the activity.
        resultHandler = new ResultMessageHandler(this);
        textHandler = new ResultTextHandler(this);
    }

    /**
     * For request code 1 with RESULT_OK, the contactData extra becomes ShareHelper.phoneNumber and
     * a confirm dialog is shown; any other code only reaches the superclass.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        ShareHelper.phoneNumber = data.getStringExtra("contactData");
                        ShareHelper.showConfirmDialog(SimpleResultActivity.this);
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Any other action leaves the activity with no layout, no views and no worker.
        if (TextUtils.equals(intent.getAction(), "SIMPLE_INPUT_DIVINATION_ACTION")) {
            userInput = (DivinationInput) intent.getSerializableExtra("USER_INPUT");
            divinationType = (DivinationType) intent.getSerializableExtra("DIVINATION_TYPE");
            // The strategy must exist before getTitle is called below.
            divination = Divination.create(this, divinationType);

            setContentView(R.layout.simple_result);

            primaryPanel = findViewById(R.id.primary_panel);
            secondaryPanel = findViewById(R.id.secondary_panel);
            //对于名字算命、起名和品牌算命，结果的显示布局不同
            if (divinationType == DivinationType.NAME_DIVINATION ||
                    divinationType == DivinationType.GIVING_NAME_DIVINATION ||
                    divinationType == DivinationType.BRAND_DIVINATION) {
                primaryPanel.setVisibility(View.GONE);
                secondaryPanel.setVisibility(View.VISIBLE);
            }
            //显示算命分析中的标题
            TextView heading = (TextView) findViewById(R.id.heading);
            heading.setText(divination.getTitle());
            //问题内容栏先显示标题
            ((TextView) findViewById(R.id.question_content)).setText(divination.getTitle());

            closeButton = findViewById(R.id.btn_back);
            closeButton.setVisibility(View.VISIBLE);
            // Replaced by a BackClickListener once a result arrives; both finish the activity.
            closeButton.setOnClickListener(new CloseClickListener(this));
            //重新分析：设置结果码1后关闭本界面
            findViewById(R.id.btn_retry).setOnClickListener(new ReturnClickListener(this));

            //开启一个线程去做相应的算命
            new Thread(new DivinationWorker(this)).start();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        DivinationHelper.addMenuItems(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always reports the item as handled, whatever DivinationHelper does with it.
        DivinationHelper.onMenuItemSelected(item, this);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause and resume is reported to AnalyticsTracker.
        AnalyticsTracker.trackPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackResume(this);
    }
}
