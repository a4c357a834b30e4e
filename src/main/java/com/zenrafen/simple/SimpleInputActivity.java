/*
 * Collects user input for one divination type, chosen by the DIVINATION_TYPE extra, and passes it
 * on to a result screen. onCreate picks a layout for the type and sets up the shared auto-complete
 * field and the history key; for the giving-name and car types it also wires popup pickers.
 * onStart then loads stored or seeded history into that field. Static helpers read the widgets
 * into a DivinationInput for the current type, URL-encode its text fields, and start the matching
 * result activity with the input and type as extras. They all read divinationType, so they depend
 * on onCreate having set it.
 */
package com.zenrafen.simple;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenrafen.CarInput;
import com.zenrafen.CarPlateInput;
import com.zenrafen.DivinationInput;
import com.zenrafen.DivinationStrategy;
import com.zenrafen.DivinationType;
import com.zenrafen.PhoneKeyListener;
import com.zenrafen.R;
import com.zenrafen.TextInput;
import com.zenrafen.g.AppUtils;
import com.zenrafen.givingname.GivingNameDivinationInput;
import com.zenrafen.name.NameInput;
import com.zenrafen.util.DivinationHelper;
import com.zenrafen.util.HistoryManager;
import com.zenrafen.widget.DismissListener;
import com.zenrafen.widget.MyPopupWindow;

import java.io.UnsupportedEncodingException;

public class SimpleInputActivity extends MySimpleActivity {

    /**
     * Key inside the "history" SharedPreferences file. onCreate sets it per type and onStart reads
     * it back.
     */
    private String historyKey;
    AutoCompleteTextView autoCompleteInput;
    MyPopupWindow popupWindow;
    GridView gridView;
    DivinationType divinationType;
    HistoryManager historyHelper;
    /**
     * Starts true and is switched off only through disableAutoShow.
     */
    boolean autoShow = true;
    EditText nameInput;
    DivinationStrategy dataHolder;

    /**
     * One shared instance, registered as the dismiss callback of every popup that initPopup
     * builds.
     */
    private DismissListener popupListener = new PopupListenerImpl(this);

    /**
     * Callers pass either a TextView target or an EditText target and leave the other null. The
     * date and car pickers pass the TextView with locInput true. The giving-name list passes the
     * EditText with locInput false.
     */
    private View.OnClickListener createClickListener(final TextView view, final EditText edit,
            final ArrayAdapter adapter, final boolean locInput) {
        return new PickerClickListener(this, adapter, locInput, view, edit);
    }

    /**
     * url编码
     * 
     * @param str
     * @return
     */
    static String urlEncode(String str) {
        // Null or empty text is returned unchanged, and so is the raw text if the encoding throws.
        // Otherwise form encoding is applied, so for example "a b" becomes "a+b" and non-ASCII
        // characters become percent-escaped UTF-8 bytes.
        if (!TextUtils.isEmpty(str)) {
            try {
                return java.net.URLEncoder.encode(str, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return str;
    }
    
    /**
     * 初始化选择窗口
     */
    private final void initPopup() {
        // The grid is inflated without a parent so it can serve as the popup's content. The
        // popup's height comes from the keyboard_height dimension.
        gridView = (GridView) getLayoutInflater().inflate(R.layout.grid, null);
        Resources res = getResources();
        int height = (int) res.getDimension(R.dimen.keyboard_height);
        this.popupWindow = new MyPopupWindow(gridView, height);
        popupWindow.setBackgroundDrawable(res.getDrawable(R.drawable.back_left1));
        popupWindow.setDismissCallback(popupListener);
    }

    /**
     * Builds one label for each value from `from` (inclusive) to `end` (exclusive), each followed
     * by the suffix string. For example, from 1 and end 13 give twelve labels, "1" through "12",
     * with the month suffix. The initial text comes from defaultVals[defaultIdx], not from the
     * list.
     */
    private void setupNumberPicker(int resId, int from, int end, int suffix, int defaultIdx,
            final int[] defaultVals) {
        TextView picker = (TextView) findViewById(resId);
        // end must not be less than from, or the array size is negative and this line throws.
        String[] arr = new String[(end - from)];
        for (int i = from; i < end; i++) {
            arr[(i - from)] = (i + getString(suffix));
        }
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.item, arr);
        picker.setText(defaultVals[defaultIdx] + getString(suffix));
        picker.setOnClickListener(createClickListener(picker, null, adapter, true));
    }

    /**
     * 从窗口根视图中移除覆盖视图
     */
    static void removeOverlay(SimpleInputActivity activity) {
        // Casts the decor view to FrameLayout. Does nothing when no view with id
        // yi_menu_background is attached.
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        View view = decorView.findViewById(R.id.yi_menu_background);
        if (view != null) {
            decorView.removeView(view);
        }
    }

    /**
     * 对输入编码后跳转到结果界面
     */
    static void startResultActivity(SimpleInputActivity activity, DivinationInput input) {
        Intent intent = new Intent();
        // Name and giving-name inputs go to their own result screens with an action string. Every
        // other type goes to SimpleResultActivity with no action set.
        switch (activity.divinationType) {
        case NAME_DIVINATION:
            intent.setClass(activity, NameResultActivity.class);
            intent.setAction("NAME_DIVINATION_ACTION");
            break;
        case GIVING_NAME_DIVINATION:
            intent.setClass(activity, GiveResultActivity.class);
            intent.setAction("GIVING_NAME_DIVINATION_ACTION");
            break;
        default:
            intent.setClass(activity, SimpleResultActivity.class);
            break;
        }
        // Encoding changes the passed input in place before it is put in the intent, so the
        // caller's object holds the encoded text afterwards. Telephone and car inputs are sent
        // without encoding.
        switch (activity.divinationType) {
        case BRAND_DIVINATION:
            TextInput brandInput = (TextInput) input;
            brandInput.text = urlEncode(brandInput.text);
            break;
        case NAME_DIVINATION:
            NameInput nameData = (NameInput) input;
            nameData.givenName = urlEncode(nameData.givenName);
            nameData.surname = urlEncode(nameData.surname);
            break;
        case GIVING_NAME_DIVINATION:
            GivingNameDivinationInput givingInput = (GivingNameDivinationInput) input;
            givingInput.word = urlEncode(givingInput.word);
            givingInput.years = urlEncode(givingInput.years);
            break;
        case COMPANY_DIVINATION:
            TextInput companyInput = (TextInput) input;
            companyInput.text = urlEncode(companyInput.text);
            break;
        default:
            break;
        }
        // The input is stored as a Serializable extra. SimpleResultActivity reads it back under
        // the same two keys.
        intent.putExtra("USER_INPUT", input);
        intent.putExtra("DIVINATION_TYPE", activity.divinationType);
        activity.startActivity(intent);
    }

    /**
     * 根据预测类型读取用户输入
     */
    static DivinationInput buildUserInput(SimpleInputActivity activity) {
        // Stays null for any type that has no case below.
        DivinationInput input = null;
        switch (activity.divinationType) {
        case CAR_DIVINATION:
            // Car input combines the texts of the two picker labels with the typed plate text.
            String typeText = ((TextView) activity.findViewById(R.id.typeNum2)).getText().toString();
            String ageText = ((TextView) activity.findViewById(R.id.ageNum2)).getText().toString();
            String plateText = activity.autoCompleteInput.getText().toString();
            input = new CarPlateInput(typeText, ageText, plateText);
            break;
        case BRAND_DIVINATION:
            input = new TextInput(activity.autoCompleteInput.getText().toString().trim());
            break;
        case TELEPHONE_DIVINATION:
            input = new CarInput(activity.autoCompleteInput.getText().toString());
            break;
        case NAME_DIVINATION:
            String fullName = activity.autoCompleteInput.getText().toString().trim();
            RadioGroup surnameGroup = (RadioGroup) activity.findViewById(R.id.simple_radio_group);
            String surname = null;
            String givenName;
            // 单姓取第一个字，复姓取前两个字
            if (surnameGroup.getCheckedRadioButtonId() == R.id.simple_single_surname && fullName.length() > 0) {
                surname = fullName.substring(0, 1);
                givenName = fullName.substring(1);
            } else if (surnameGroup.getCheckedRadioButtonId() == R.id.simple_double_surname && fullName.length() > 1) {
                surname = fullName.substring(0, 2);
                givenName = fullName.substring(2);
            } else {
                givenName = null;
            }
            input = new NameInput(surname, givenName);
            break;
        case GIVING_NAME_DIVINATION:
            String givingSurname = activity.nameInput.getText().toString().trim();
            // "1" only when the male button is checked. Otherwise "2", including when no button is
            // checked.
            String gender = ((RadioGroup) activity.findViewById(R.id.simple_radio_group)).getCheckedRadioButtonId() == R.id.simple_male
                    ? "1" : "2";
            // Only the year label is read here. Its text includes the year suffix, because
            // setupNumberPicker builds the label that way.
            String year = ((TextView) activity.findViewById(R.id.year)).getText().toString();
            input = new GivingNameDivinationInput(givingSurname, gender, year);
            break;
        case COMPANY_DIVINATION:
            input = new TextInput(activity.autoCompleteInput.getText().toString().trim());
            break;
        default:
            break;
        }
        return input;
    }

    static void disableAutoShow(SimpleInputActivity activity) {
        activity.autoShow = false;
    }

    /**
     * 根据预测类型显示预测的标题名称
     * 
     * @param context
     * @param type
     * @return
     */
    public static final String getTypeLabel(Context context, DivinationType type) {
        // Maps each type to its title string resource. For a type with no case, resId is left at
        // 0.
        int resId;
        switch (type) {
        case BRAND_DIVINATION:
            resId = R.string.title_brand;
            break;
        case TELEPHONE_DIVINATION:
            resId = R.string.title_telephone;
            break;
        case NAME_DIVINATION:
            resId = R.string.title_name;
            break;
        case GIVING_NAME_DIVINATION:
            resId = R.string.title_giving_name;
            break;
        case COMPANY_DIVINATION:
            resId = R.string.title_company;
            break;
        case CAR_DIVINATION:
            resId = R.string.title_car;
            break;
        default:
            resId = 0;
            break;
        }
        return context.getString(resId);
    }

    /**
     * 初始化信息输入布局
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Every switch on divinationType below needs this extra to be present. A null value makes
        // the switch throw NullPointerException.
        this.divinationType = (DivinationType) intent
                .getSerializableExtra("DIVINATION_TYPE");
        // The strategy is kept in dataHolder and handed to showDivinationResult with 0 once the
        // layout is set. SimpleResultActivity passes 1 in the same call.
        this.dataHolder = createEngine(this, this.divinationType);
        int resId;
        // Brand, telephone and company share the input layout. Name, giving-name and car each have
        // their own layout.
        switch (this.divinationType) {
        case BRAND_DIVINATION:
            resId = R.layout.input;
            break;
        case TELEPHONE_DIVINATION:
            resId = R.layout.input;
            break;
        case NAME_DIVINATION:
            resId = R.layout.input1;
            break;
        case GIVING_NAME_DIVINATION:
            resId = R.layout.input3;
            break;
        case COMPANY_DIVINATION:
            resId = R.layout.input;
            break;
        case CAR_DIVINATION:
            resId = R.layout.input5;
            break;
        default:
            resId = -1;
            break;
        }
        setContentView(resId);
        showDivinationResult(this.dataHolder, 0);

        View button = findViewById(R.id.ok);
        button.setOnClickListener(new ButtonClickListener(this));

        TextView titleView = (TextView) findViewById(R.id.title);
        // The default field is R.id.auto. The car case below replaces it with R.id.edit, and
        // buildUserInput and HistoryManager use whichever field is stored here.
        this.autoCompleteInput = (AutoCompleteTextView) findViewById(R.id.auto);
        ImageView historyImg = (ImageView) findViewById(R.id.his);
        // 问题输入栏设置
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 35-pixel top margin, applied only in the brand, telephone, name and company cases.
        layoutParams.setMargins(0, 35, 0, 0);
        switch (this.divinationType) {
        case BRAND_DIVINATION:
            this.historyKey = "brandHis";
            this.autoCompleteInput.setBackgroundResource(R.drawable.edittext);
            this.autoCompleteInput.setLayoutParams(layoutParams);
            this.autoCompleteInput.setHint(R.string.his_brand_hint);
            historyImg.setVisibility(View.GONE);
            titleView.setText(R.string.editbrand);
            break;
        case TELEPHONE_DIVINATION:
            this.historyKey = "phoneHis";
            this.autoCompleteInput.setLayoutParams(layoutParams);
            this.autoCompleteInput.setHint(R.string.his_telephone_hint);
            // Telephone input uses its own key listener plus a 15-character length limit.
            this.autoCompleteInput.setKeyListener(new PhoneKeyListener(this));

            this.autoCompleteInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
            titleView.setText(R.string.editphone);
            this.autoCompleteInput.setBackgroundResource(R.drawable.edittext);
            historyImg.setVisibility(View.GONE);
            break;
        case NAME_DIVINATION:
            this.historyKey = "nameHis";
            this.autoCompleteInput.setLayoutParams(layoutParams);
            this.autoCompleteInput.setHint(R.string.his_name_hint);
            this.autoCompleteInput.setBackgroundResource(R.drawable.edittext);
            historyImg.setVisibility(View.GONE);
            break;
        case GIVING_NAME_DIVINATION:
            this.historyKey = "giveHis";
            this.nameInput = ((EditText) findViewById(R.id.title1));
            String[] items = getResources().getStringArray(R.array.display_name);
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.item, items);

            // typeNum opens a popup of display_name entries whose target is nameInput, the
            // giving-name surname field.
            findViewById(R.id.typeNum).setOnClickListener(
                    createClickListener(null, this.nameInput, adapter, false));
            initPopup();

            // 年
            int[] defaultVals = AppUtils.getDateParts();
            setupNumberPicker(R.id.year, 1950, defaultVals[0] + 1, R.string.year, 0, defaultVals);
            // 月
            setupNumberPicker(R.id.month, 1, 13, R.string.month, 1, defaultVals);
            // 日
            setupNumberPicker(R.id.day, 1, 32, R.string.day, 2, defaultVals);
            // 时
            setupNumberPicker(R.id.hour, 0, 24, R.string.hours, 3, defaultVals);
            // 分
            setupNumberPicker(R.id.minute, 0, 60, R.string.mins, 4, defaultVals);
            initPopup();
            break;
        case COMPANY_DIVINATION:
            this.historyKey = "companyHis";
            this.autoCompleteInput.setBackgroundResource(R.drawable.edittext);
            this.autoCompleteInput.setLayoutParams(layoutParams);
            this.autoCompleteInput.setHint(R.string.his_company_hint);
            historyImg.setVisibility(View.GONE);
            titleView.setText(R.string.editcompany);
            break;
        case CAR_DIVINATION:
            this.historyKey = "carHis";
            this.autoCompleteInput = ((AutoCompleteTextView) findViewById(R.id.edit));
            // The plate field accepts at most 5 characters.
            InputFilter[] filters = { new InputFilter.LengthFilter(5) };
            this.autoCompleteInput.setFilters(filters);

            // These lists fill typeNum2 and ageNum2, whose texts become the first two CarPlateInput
            // arguments.
            String[] keys = DivinationHelper.getSecondInitials(this);
            String[] values = DivinationHelper.getCityInitials(this);

            TextView typeText2 = (TextView) findViewById(R.id.typeNum2);
            typeText2.setOnClickListener(createClickListener(typeText2, null, new ArrayAdapter(this,
                    R.layout.item, keys), true));

            TextView ageText2 = (TextView) findViewById(R.id.ageNum2);
            ageText2.setOnClickListener(createClickListener(ageText2, null, new ArrayAdapter(this,
                    R.layout.item, values), true));
            initPopup();
            break;
        }
    }

    /**
     * 显示输入历史
     */
    @Override
    protected void onStart() {
        // Mode 0 is Context.MODE_PRIVATE. Every type shares the "history" file and is separated
        // only by historyKey.
        SharedPreferences storage = getSharedPreferences("history", 0);
        String history = storage.getString(this.historyKey, "");
        // Built-in sample entries are used only when nothing is stored under the key. Giving-name
        // is excluded from this, so it receives an empty string when it has no stored history.
        if ((history.equals("")) && (this.divinationType != DivinationType.GIVING_NAME_DIVINATION)) {
            String[] items = null;
            switch (this.divinationType) {
            case BRAND_DIVINATION:
                items = getResources().getStringArray(R.array.brand_divination);
                break;
            case NAME_DIVINATION:
                items = getResources().getStringArray(R.array.name_divination);
                break;
            case TELEPHONE_DIVINATION:
                items = getResources().getStringArray(R.array.telephone_divination);
                break;
            case COMPANY_DIVINATION:
                items = getResources().getStringArray(R.array.brand_divination);
                break;
            case CAR_DIVINATION:
                items = getResources().getStringArray(R.array.car_divination);
                break;
            }
            for (String item : items) {
                // Entries are joined with a trailing '|': {"a","b"} becomes "a|b|". The seeded
                // string is only passed to HistoryManager, not written here.
                history = history + item + "|";
            }
        }
        // A new HistoryManager is built on every start, using the current field, storage and key,
        // and is then given the stored or seeded history string.
        historyHelper = new HistoryManager(divinationType, storage, autoCompleteInput, historyKey);
        historyHelper.showHistory(this, history);
        super.onStart();
    }
}
