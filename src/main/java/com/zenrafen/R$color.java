package com.zenrafen;

/**
 * Color IDs use the prefix 0x7f06. Entries 0 through 5 each map to exactly one of the six names
 * below.
 */
public final class R$color {
        public static final int button_text_color=0x7f060002;
        public static final int editText_text_color=0x7f060004;
        public static final int essay_text_color=0x7f060001;
        public static final int normal_text_color=0x7f060000;
        public static final int title_text_color=0x7f060003;
        public static final int toast_text_color=0x7f060005;
    }
