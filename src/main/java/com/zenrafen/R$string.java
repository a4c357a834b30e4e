package com.zenrafen;

/**
 * String IDs use the prefix 0x7f08, with entries from 0x00 (hello) up to 0xa6. Listing order is
 * alphabetical but values are not: about is 0x30 while app_name is 0x01.
 */
public final class R$string {
        /**
         * The UM-prefixed strings sit together between 0x6f (UMEmptyFbNotAllowed) and 0x8f
         * (UMDialog_InstallAPK). They are grouped apart from the lower-case names that sort near
         * them.
         */
        public static final int UMAppUpdate=0x7f08008b;
        public static final int UMBreak_Network=0x7f080086;
        public static final int UMContentTooLong=0x7f080070;
        public static final int UMDeleteFeedback=0x7f080080;
        public static final int UMDeleteMsg=0x7f080082;
        public static final int UMDeleteThread=0x7f08007e;
        public static final int UMDialog_InstallAPK=0x7f08008f;
        public static final int UMEmptyFbNotAllowed=0x7f08006f;
        public static final int UMFbList_ListItem_State_Fail=0x7f080073;
        public static final int UMFbList_ListItem_State_ReSend=0x7f080071;
        public static final int UMFbList_ListItem_State_Sending=0x7f080072;
        public static final int UMFb_Atom_State_Resend=0x7f080075;
        public static final int UMFb_Atom_State_Sending=0x7f080074;
        public static final int UMFeedbackContent=0x7f08007a;
        public static final int UMFeedbackConversationTitle=0x7f080078;
        public static final int UMFeedbackListTitle=0x7f080077;
        public static final int UMFeedbackSummit=0x7f08007b;
        public static final int UMFeedbackTitle=0x7f080079;
        public static final int UMFeedbackUmengTitle=0x7f080076;
        public static final int UMGprsCondition=0x7f080089;
        public static final int UMNewReplyAlertTitle=0x7f08007d;
        public static final int UMNewReplyFlick=0x7f080083;
        public static final int UMNewReplyHint=0x7f080085;
        public static final int UMNewReplyTitle=0x7f080084;
        public static final int UMNewVersion=0x7f080088;
        public static final int UMNotNow=0x7f08008d;
        public static final int UMResendFeedback=0x7f080081;
        public static final int UMToast_IsUpdating=0x7f08008e;
        public static final int UMUpdateNow=0x7f08008a;
        public static final int UMUpdateTitle=0x7f080087;
        public static final int UMUpdatingNow=0x7f08008c;
        public static final int UMViewFeedback=0x7f08007f;
        public static final int UMViewThread=0x7f08007c;
        public static final int about=0x7f080030;
        public static final int about_message=0x7f080035;
        public static final int app_name=0x7f080001;
        public static final int autoUpdate_DOWN_ERROR=0x7f080062;
        public static final int autoUpdate_GET_UNDATAINFO_ERROR=0x7f080061;
        public static final int autoUpdate_downloading=0x7f08005f;
        public static final int autoUpdate_showUpdataDialog_title=0x7f080060;
        public static final int auto_complete_dream_hint=0x7f080065;
        public static final int auto_complete_name_hint=0x7f080066;
        public static final int brand=0x7f080003;
        public static final int brand_divination=0x7f080002;
        public static final int brand_input_description=0x7f080006;
        public static final int brand_input_hint=0x7f080005;
        public static final int brand_score=0x7f080004;
        public static final int calendar_divination=0x7f080018;
        public static final int cancel=0x7f080041;
        public static final int car_Address=0x7f080067;
        public static final int car_divination=0x7f080007;
        public static final int car_num=0x7f080008;
        public static final int car_score=0x7f080009;
        public static final int car_test_illustrate=0x7f080027;
        public static final int confirm=0x7f080031;
        public static final int contact_title=0x7f080050;
        public static final int contact_tv=0x7f080051;
        public static final int daily_lucky_detail=0x7f08006d;
        public static final int daily_lucky_text1=0x7f080069;
        public static final int daily_lucky_text2=0x7f08006a;
        public static final int daily_lucky_text3=0x7f08006b;
        public static final int daily_lucky_tile=0x7f08006c;
        public static final int day=0x7f080023;
        public static final int default_alpha=0x7f08002c;
        public static final int default_province=0x7f08002b;
        public static final int double_last_name=0x7f08002e;
        public static final int dream_divination=0x7f08001a;
        public static final int dream_input_hint=0x7f08001b;
        public static final int dream_suggest_text=0x7f08002a;
        public static final int edit_carInputHint=0x7f08003e;
        public static final int error_copyDataBase=0x7f08003d;
        public static final int exit=0x7f080033;
        public static final int exit_toast=0x7f08003f;
        public static final int exit_toast_title=0x7f080040;
        public static final int feedback=0x7f080032;
        public static final int fuzzySearch_noResult_toast=0x7f080042;
        public static final int giving_name_description=0x7f080015;
        public static final int giving_name_divination=0x7f080013;
        public static final int giving_name_prompt=0x7f080028;
        public static final int good_bad_overview=0x7f080016;
        public static final int hello=0x7f080000;
        public static final int history_text=0x7f08006e;
        public static final int hour=0x7f080024;
        public static final int input_error=0x7f080026;
        public static final int input_first_name=0x7f080011;
        public static final int input_last_name_prompt=0x7f080014;
        public static final int jifen=0x7f080048;
        public static final int jifenQiang_dialogMSG=0x7f080047;
        public static final int jifen_addToast=0x7f08004d;
        public static final int jifen_isZero=0x7f08004b;
        public static final int jifen_spendToast=0x7f08004c;
        public static final int main_brand=0x7f08003c;
        public static final int main_carNum=0x7f080039;
        public static final int main_dream=0x7f08003a;
        public static final int main_giveName=0x7f080038;
        public static final int main_nameTest=0x7f080037;
        public static final int main_phoneNum=0x7f08003b;
        public static final int man=0x7f08001f;
        public static final int menu_jifen=0x7f080049;
        public static final int mingan_toast=0x7f08004f;
        public static final int minute=0x7f080025;
        public static final int mobile_address_error=0x7f080063;
        public static final int mobile_address_lag=0x7f080064;
        public static final int month=0x7f080022;
        public static final int moremeaning=0x7f080017;
        public static final int my_jifen=0x7f080043;
        public static final int name=0x7f080010;
        public static final int name_divination=0x7f08000f;
        public static final int name_test_illustrate=0x7f080012;
        public static final int next_array_giving_name=0x7f080029;
        public static final int no_network=0x7f08004e;
        public static final int noti_text=0x7f080068;
        /**
         * R$string.ok (0x7f08001e) is not R$id.ok (0x7f0b0004). Mixing them up compiles, because
         * both are ints.
         */
        public static final int ok=0x7f08001e;
        public static final int scoretitle=0x7f08001c;
        public static final int scoreunit=0x7f08001d;
        public static final int share=0x7f080034;
        public static final int share_content_brand=0x7f080055;
        public static final int share_content_car=0x7f080057;
        public static final int share_content_dream=0x7f080054;
        public static final int share_content_duanxin=0x7f080059;
        public static final int share_content_duanxinDialog=0x7f08005a;
        public static final int share_content_duanxinTitle1_dialog=0x7f08005b;
        public static final int share_content_duanxin_sendMSGContent=0x7f08005c;
        public static final int share_content_giveName=0x7f080053;
        public static final int share_content_msg=0x7f080058;
        public static final int share_content_name=0x7f080052;
        public static final int share_content_phone=0x7f080056;
        public static final int share_sendMSG_fail=0x7f08005e;
        public static final int share_sendMSG_success=0x7f08005d;
        public static final int single_last_name=0x7f08002d;
        public static final int telephone=0x7f08000b;
        public static final int telephone_divination=0x7f08000a;
        public static final int telephone_input_description=0x7f08000e;
        public static final int telephone_input_hint=0x7f08000d;
        public static final int telephone_score=0x7f08000c;
        public static final int toToday=0x7f080019;
        /**
         * The umeng_share strings fill 0x90 through 0xa6, above every other string entry.
         */
        public static final int umeng_share_oauth_linkserver=0x7f0800a2;
        public static final int umeng_share_shareto_renr=0x7f080091;
        public static final int umeng_share_shareto_sina=0x7f080092;
        public static final int umeng_share_shareto_tenc=0x7f080093;
        public static final int umeng_share_shareto_top=0x7f080090;
        public static final int umeng_share_snsservice_linkServer=0x7f0800a3;
        public static final int umeng_share_snsservice_noNetwork=0x7f0800a6;
        public static final int umeng_share_snsservice_oauthFailed=0x7f0800a5;
        public static final int umeng_share_snsservice_oauthSuccessed=0x7f0800a4;
        public static final int umeng_share_update_appBlocked=0x7f0800a1;
        public static final int umeng_share_update_contentEmpty=0x7f080097;
        public static final int umeng_share_update_edittext_hint=0x7f080094;
        public static final int umeng_share_update_extendsSendLimit=0x7f08009f;
        public static final int umeng_share_update_fileNotExist=0x7f08009c;
        public static final int umeng_share_update_fileToLarge=0x7f08009b;
        public static final int umeng_share_update_imgLoadFailed=0x7f080096;
        public static final int umeng_share_update_msgLengthExtendsLimit=0x7f08009d;
        public static final int umeng_share_update_networkUnavailable=0x7f08009e;
        public static final int umeng_share_update_repeated=0x7f08009a;
        public static final int umeng_share_update_send=0x7f080095;
        public static final int umeng_share_update_uidNotExist=0x7f0800a0;
        public static final int umeng_share_update_uneditTopic=0x7f080098;
        public static final int umeng_share_update_updated=0x7f080099;
        public static final int update=0x7f08002f;
        public static final int update_error_toast=0x7f080036;
        public static final int update_getjifen=0x7f080045;
        public static final int update_jifen=0x7f080046;
        public static final int update_jifenQiang_dialogMSG=0x7f080044;
        public static final int update_menu_jifen=0x7f08004a;
        public static final int woman=0x7f080020;
        public static final int year=0x7f080021;
    }
