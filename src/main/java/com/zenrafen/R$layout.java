package com.zenrafen;

/**
 * Layout IDs use the prefix 0x7f03, with entries from 0x00 (auto_complete_item) to 0x2a
 * (umeng_share_update).
 */
public final class R$layout {
        public static final int auto_complete_item=0x7f030000;
        public static final int car_gridview=0x7f030001;
        public static final int car_gridview_item=0x7f030002;
        public static final int car_input=0x7f030003;
        public static final int cover_layer=0x7f030004;
        public static final int daily_lucky=0x7f030005;
        public static final int description_area=0x7f030006;
        public static final int divination=0x7f030007;
        public static final int dream_alpha_item=0x7f030008;
        public static final int dream_input=0x7f030009;
        public static final int dream_letter_list_item=0x7f03000a;
        public static final int dream_result=0x7f03000b;
        public static final int dream_select_result=0x7f03000c;
        public static final int dream_suggest_list_item=0x7f03000d;
        public static final int giving_name_input=0x7f03000e;
        public static final int giving_name_list_item=0x7f03000f;
        public static final int giving_name_result=0x7f030010;
        public static final int gridview_item=0x7f030011;
        /**
         * R$layout.header (0x7f030012) and R$drawable.header (0x7f02002a) differ only in the type
         * byte. They cannot be swapped for one another.
         */
        public static final int header=0x7f030012;
        public static final int history=0x7f030013;
        public static final int input_search=0x7f030014;
        public static final int name_area=0x7f030015;
        public static final int name_input=0x7f030016;
        public static final int name_list_child=0x7f030017;
        public static final int name_list_group=0x7f030018;
        public static final int name_result=0x7f030019;
        public static final int overlay=0x7f03001a;
        public static final int poker_gridview_items=0x7f03001b;
        public static final int share=0x7f03001c;
        public static final int share_adapter=0x7f03001d;
        public static final int simple_input=0x7f03001e;
        public static final int simple_result=0x7f03001f;
        public static final int test_history_item=0x7f030020;
        public static final int umeng_analyse_download_notification=0x7f030021;
        public static final int umeng_analyse_feedback_atom=0x7f030022;
        public static final int umeng_analyse_feedback_conversation=0x7f030023;
        public static final int umeng_analyse_feedback_conversation_item=0x7f030024;
        public static final int umeng_analyse_feedback_conversations=0x7f030025;
        public static final int umeng_analyse_feedback_conversations_item=0x7f030026;
        public static final int umeng_analyse_feedback_list_item=0x7f030027;
        public static final int umeng_analyse_new_reply_alert_dialog=0x7f030028;
        public static final int umeng_analyse_send_feedback=0x7f030029;
        public static final int umeng_share_update=0x7f03002a;
    }
