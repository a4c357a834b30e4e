package com.zenrafen;

/**
 * Style IDs use the prefix 0x7f0a, with entries 0 through 7 for the eight names below.
 */
public final class R$style {
        public static final int Content_Title=0x7f0a0000;
        public static final int Normal_GridText=0x7f0a0005;
        public static final int Normal_Text=0x7f0a0004;
        public static final int Result_Content_Title=0x7f0a0001;
        public static final int Score_Text=0x7f0a0006;
        public static final int Second_Level_Title=0x7f0a0002;
        public static final int Theme_IOSched=0x7f0a0007;
        public static final int essay_text_style=0x7f0a0003;
    }
