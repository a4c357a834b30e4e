package com.zenrafen;

/**
 * Drawable IDs use the prefix 0x7f02, with entries from 0x00 (add) to 0x7f
 * (umeng_share_update_main). A base name and its _normal, _pressed and _selected variants each get
 * their own ID. A reference to one never resolves to another.
 */
public final class R$drawable {
        public static final int add=0x7f020000;
        public static final int arrow=0x7f020001;
        public static final int arrow_left=0x7f020002;
        /**
         * This drawable back (0x7f020003) is not R$id.back (0x7f0b0031). The type byte always
         * differs between types, so one name used in two types never shares a value.
         */
        public static final int back=0x7f020003;
        public static final int back_normal=0x7f020004;
        public static final int back_pressed=0x7f020005;
        public static final int back_selected=0x7f020006;
        public static final int background=0x7f020007;
        public static final int bg=0x7f020008;
        public static final int bottom_background=0x7f020009;
        public static final int bottom_bg=0x7f02000a;
        public static final int brand=0x7f02000b;
        public static final int button_ok=0x7f02000c;
        public static final int button_ok_normal=0x7f02000d;
        public static final int button_ok_pressed=0x7f02000e;
        public static final int button_ok_selected=0x7f02000f;
        public static final int car=0x7f020010;
        public static final int car_divination_result_title_bg=0x7f020011;
        public static final int del_history=0x7f020012;
        public static final int divider=0x7f020013;
        public static final int dream=0x7f020014;
        public static final int dream_alpha=0x7f020015;
        public static final int dream_alpha_normal=0x7f020016;
        public static final int dream_alpha_pressed=0x7f020017;
        public static final int dream_alpha_selected=0x7f020018;
        public static final int dream_catagory_background=0x7f020019;
        public static final int dream_catagory_background_normal=0x7f02001a;
        public static final int dream_catagory_background_pressed=0x7f02001b;
        public static final int dream_catagory_background_selected=0x7f02001c;
        public static final int dream_searchbox_left=0x7f02001d;
        public static final int duanxin=0x7f02001e;
        public static final int giving_name=0x7f02001f;
        public static final int giving_name_input_down_day=0x7f020020;
        public static final int giving_name_input_down_hour=0x7f020021;
        public static final int giving_name_input_down_month=0x7f020022;
        public static final int giving_name_input_down_second=0x7f020023;
        public static final int giving_name_input_down_year=0x7f020024;
        public static final int giving_name_input_up=0x7f020025;
        public static final int go_home=0x7f020026;
        public static final int go_home_normal=0x7f020027;
        public static final int go_home_pressed=0x7f020028;
        public static final int go_home_selected=0x7f020029;
        public static final int header=0x7f02002a;
        public static final int header_background=0x7f02002b;
        public static final int home_arrow=0x7f02002c;
        public static final int ic_launcher=0x7f02002d;
        public static final int input_box=0x7f02002e;
        public static final int listview_bk=0x7f02002f;
        public static final int listview_selector=0x7f020030;
        public static final int logo=0x7f020031;
        public static final int msg=0x7f020032;
        public static final int name=0x7f020033;
        public static final int name_area=0x7f020034;
        public static final int name_list_item_background=0x7f020035;
        public static final int name_list_item_background_normal=0x7f020036;
        public static final int name_list_item_background_pressed=0x7f020037;
        public static final int name_list_item_background_selected=0x7f020038;
        /**
         * The old_ prefix is part of the name. This entry (0x39) and
         * umeng_analyse_write_feedback_normal (0x65) are unrelated IDs.
         */
        public static final int old_umeng_analyse_write_feedback_normal=0x7f020039;
        public static final int old_umeng_analyse_write_feedback_pressed=0x7f02003a;
        public static final int overlay_bg=0x7f02003b;
        public static final int poker_back=0x7f02003c;
        public static final int poker_click_front=0x7f02003d;
        public static final int poker_other_front=0x7f02003e;
        public static final int poker_zero=0x7f02003f;
        public static final int popwin_bg=0x7f020040;
        public static final int qq=0x7f020041;
        public static final int renren=0x7f020042;
        public static final int search=0x7f020043;
        public static final int search_normal=0x7f020044;
        public static final int search_pressed=0x7f020045;
        public static final int search_selected=0x7f020046;
        public static final int searchbox_left=0x7f020047;
        public static final int searchbox_middle=0x7f020048;
        public static final int searchbox_right=0x7f020049;
        public static final int share_add=0x7f02004a;
        public static final int share_more=0x7f02004b;
        public static final int sina=0x7f02004c;
        public static final int telephone=0x7f02004d;
        public static final int telphone_result_background=0x7f02004e;
        public static final int turn_table_in=0x7f02004f;
        public static final int turn_table_in_normal=0x7f020050;
        public static final int turn_table_in_pressed=0x7f020051;
        public static final int turn_table_out=0x7f020052;
        public static final int umeng_analyse_blank_selector=0x7f020053;
        public static final int umeng_analyse_bottom_banner=0x7f020054;
        public static final int umeng_analyse_dev_bubble=0x7f020055;
        public static final int umeng_analyse_feedback_bar_bg=0x7f020056;
        public static final int umeng_analyse_feedback_list_item=0x7f020057;
        public static final int umeng_analyse_feedback_list_item_pressed=0x7f020058;
        public static final int umeng_analyse_feedback_list_item_selector=0x7f020059;
        public static final int umeng_analyse_gradient_green=0x7f02005a;
        public static final int umeng_analyse_gradient_orange=0x7f02005b;
        public static final int umeng_analyse_gray_frame=0x7f02005c;
        public static final int umeng_analyse_point_new=0x7f02005d;
        public static final int umeng_analyse_point_normal=0x7f02005e;
        public static final int umeng_analyse_see_list_normal=0x7f02005f;
        public static final int umeng_analyse_see_list_pressed=0x7f020060;
        public static final int umeng_analyse_see_list_selector=0x7f020061;
        public static final int umeng_analyse_submit_selector=0x7f020062;
        public static final int umeng_analyse_top_banner=0x7f020063;
        public static final int umeng_analyse_user_bubble=0x7f020064;
        public static final int umeng_analyse_write_feedback_normal=0x7f020065;
        public static final int umeng_analyse_write_feedback_pressed=0x7f020066;
        public static final int umeng_analyse_write_feedback_selector=0x7f020067;
        public static final int umeng_share_bg_gridview=0x7f020068;
        /**
         * face_01 through face_12 happen to be consecutive here, 0x7f020069 to 0x7f020074.
         * Arithmetic such as face_01 + 11 relies on these exact values, while the named constants
         * do not.
         */
        public static final int umeng_share_face_01=0x7f020069;
        public static final int umeng_share_face_02=0x7f02006a;
        public static final int umeng_share_face_03=0x7f02006b;
        public static final int umeng_share_face_04=0x7f02006c;
        public static final int umeng_share_face_05=0x7f02006d;
        public static final int umeng_share_face_06=0x7f02006e;
        public static final int umeng_share_face_07=0x7f02006f;
        public static final int umeng_share_face_08=0x7f020070;
        public static final int umeng_share_face_09=0x7f020071;
        public static final int umeng_share_face_10=0x7f020072;
        public static final int umeng_share_face_11=0x7f020073;
        public static final int umeng_share_face_12=0x7f020074;
        public static final int umeng_share_gridview_item=0x7f020075;
        public static final int umeng_share_gridview_item_sel=0x7f020076;
        public static final int umeng_share_send=0x7f020077;
        public static final int umeng_share_send_button_nor=0x7f020078;
        public static final int umeng_share_send_button_sel=0x7f020079;
        public static final int umeng_share_shareto_title=0x7f02007a;
        public static final int umeng_share_update_bottom=0x7f02007b;
        public static final int umeng_share_update_button=0x7f02007c;
        public static final int umeng_share_update_button_nor=0x7f02007d;
        public static final int umeng_share_update_button_sel=0x7f02007e;
        public static final int umeng_share_update_main=0x7f02007f;
    }
