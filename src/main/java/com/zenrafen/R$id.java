package com.zenrafen;

/**
 * View IDs use the prefix 0x7f0b and run up to entry 0x78 (bottom).
 */
public final class R$id {
        public static final int address=0x7f0b000b;
        public static final int alpha=0x7f0b0002;
        public static final int alpha_select=0x7f0b001c;
        public static final int arrow_handle=0x7f0b001d;
        public static final int back=0x7f0b0031;
        public static final int background=0x7f0b0074;
        public static final int bottom=0x7f0b0078;
        public static final int brand_divination=0x7f0b0018;
        public static final int btnFaces=0x7f0b007d;
        public static final int btnFrom=0x7f0b007f;
        public static final int btnSend=0x7f0b0080;
        public static final int btnTopic=0x7f0b007e;
        public static final int car_divination=0x7f0b0016;
        public static final int car_num=0x7f0b0003;
        public static final int catagories=0x7f0b001e;
        public static final int content_title=0x7f0b000a;
        public static final int days=0x7f0b002a;
        public static final int double_last_name=0x7f0b003b;
        public static final int dream_divination=0x7f0b0019;
        public static final int drescription_area=0x7f0b001f;
        public static final int edit=0x7f0b0079;
        public static final int foreword=0x7f0b003f;
        public static final int giving_name_divination=0x7f0b001a;
        public static final int go_home=0x7f0b0033;
        /**
         * Names are case-sensitive. gridView (0x7f0b007c) and gridview (0x7f0b0000) are two
         * separate IDs, and confusing them finds a different view or none.
         */
        public static final int gridView=0x7f0b007c;
        public static final int gridview=0x7f0b0000;
        public static final int history_iv=0x7f0b0051;
        public static final int history_text=0x7f0b0034;
        public static final int history_tv=0x7f0b0050;
        public static final int hours=0x7f0b002b;
        public static final int image=0x7f0b007a;
        public static final int input=0x7f0b0025;
        public static final int input_box=0x7f0b0036;
        public static final int input_description=0x7f0b0005;
        public static final int letters_list=0x7f0b0024;
        public static final int list=0x7f0b0040;
        public static final int loading=0x7f0b0021;
        public static final int lucky_back=0x7f0b0009;
        public static final int lucky_detail=0x7f0b0008;
        public static final int main=0x7f0b0077;
        public static final int man=0x7f0b0027;
        public static final int minutes=0x7f0b002c;
        public static final int months=0x7f0b0029;
        public static final int moremeaning=0x7f0b0011;
        public static final int moremeaning_title=0x7f0b0010;
        public static final int mypoint=0x7f0b0012;
        public static final int name=0x7f0b002d;
        public static final int name_divination=0x7f0b0015;
        public static final int name_list_child=0x7f0b003c;
        public static final int name_list_group=0x7f0b003d;
        public static final int name_pinyin=0x7f0b0038;
        public static final int name_result_scrollView=0x7f0b003e;
        public static final int next=0x7f0b0030;
        public static final int nickName=0x7f0b007b;
        /**
         * R$id.ok (0x7f0b0004) and R$string.ok (0x7f08001e) share a name but not a value. Both are
         * plain ints, so passing one where the other belongs still compiles.
         */
        public static final int ok=0x7f0b0004;
        public static final int overview=0x7f0b000f;
        public static final int overview_title=0x7f0b000e;
        public static final int pinyin=0x7f0b0039;
        public static final int poker=0x7f0b0007;
        public static final int poker_image=0x7f0b0041;
        public static final int poker_text=0x7f0b0042;
        public static final int province=0x7f0b0001;
        public static final int radio_group=0x7f0b0026;
        public static final int recently_history=0x7f0b0035;
        public static final int result_description=0x7f0b0020;
        public static final int result_list=0x7f0b002f;
        public static final int score=0x7f0b000d;
        public static final int score_title=0x7f0b000c;
        public static final int scroll_view=0x7f0b001b;
        public static final int search_button=0x7f0b0037;
        public static final int selected=0x7f0b0014;
        public static final int share_add=0x7f0b0046;
        public static final int share_duanxin=0x7f0b0047;
        public static final int share_edit=0x7f0b0045;
        public static final int share_image=0x7f0b004e;
        public static final int share_more1=0x7f0b0048;
        public static final int share_more2=0x7f0b004d;
        public static final int share_qq=0x7f0b004c;
        public static final int share_renren=0x7f0b004b;
        public static final int share_root=0x7f0b0043;
        public static final int share_sina=0x7f0b004a;
        public static final int share_text=0x7f0b004f;
        public static final int share_view1=0x7f0b0044;
        public static final int share_view2=0x7f0b0049;
        public static final int single_last_name=0x7f0b003a;
        public static final int suggest_text=0x7f0b0022;
        public static final int suggestions_list=0x7f0b0023;
        public static final int table=0x7f0b0013;
        public static final int telephone_divination=0x7f0b0017;
        public static final int title=0x7f0b0032;
        public static final int title_bar=0x7f0b0075;
        public static final int title_tv=0x7f0b002e;
        public static final int transparent_layer=0x7f0b0006;
        public static final int umeng_analyse_app=0x7f0b0052;
        public static final int umeng_analyse_appIcon=0x7f0b0053;
        public static final int umeng_analyse_atomLinearLayout=0x7f0b0059;
        public static final int umeng_analyse_atom_left_margin=0x7f0b005a;
        public static final int umeng_analyse_atom_right_margin=0x7f0b005e;
        public static final int umeng_analyse_atomtxt=0x7f0b005c;
        public static final int umeng_analyse_bottom_sub=0x7f0b0060;
        public static final int umeng_analyse_btnSendFb=0x7f0b0062;
        public static final int umeng_analyse_bubble=0x7f0b005b;
        public static final int umeng_analyse_description=0x7f0b0057;
        public static final int umeng_analyse_dev_reply=0x7f0b0067;
        public static final int umeng_analyse_editTxtFb=0x7f0b0061;
        public static final int umeng_analyse_exitBtn=0x7f0b006b;
        public static final int umeng_analyse_feedback_age_spinner=0x7f0b0071;
        public static final int umeng_analyse_feedback_content=0x7f0b0070;
        public static final int umeng_analyse_feedback_conversation_title=0x7f0b005f;
        public static final int umeng_analyse_feedback_gender_spinner=0x7f0b0072;
        public static final int umeng_analyse_feedback_see_list_btn=0x7f0b006f;
        public static final int umeng_analyse_feedback_submit=0x7f0b0073;
        public static final int umeng_analyse_feedback_umeng_title=0x7f0b006e;
        public static final int umeng_analyse_feedbackpreview=0x7f0b0066;
        public static final int umeng_analyse_imgBtn_submitFb=0x7f0b0064;
        public static final int umeng_analyse_new_dev_reply_box=0x7f0b006a;
        public static final int umeng_analyse_new_reply_alert_title=0x7f0b0069;
        public static final int umeng_analyse_new_reply_notifier=0x7f0b0065;
        public static final int umeng_analyse_notification=0x7f0b0055;
        public static final int umeng_analyse_progress_bar=0x7f0b0058;
        public static final int umeng_analyse_progress_text=0x7f0b0054;
        public static final int umeng_analyse_rootId=0x7f0b006d;
        public static final int umeng_analyse_see_detail_btn=0x7f0b006c;
        public static final int umeng_analyse_stateOrTime=0x7f0b005d;
        public static final int umeng_analyse_state_or_date=0x7f0b0068;
        public static final int umeng_analyse_title=0x7f0b0056;
        public static final int umeng_analyse_um_feedbacklist_title=0x7f0b0063;
        public static final int wordCount=0x7f0b0076;
        public static final int years=0x7f0b0028;
    }
