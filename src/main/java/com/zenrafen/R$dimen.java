package com.zenrafen;

/**
 * Dimension IDs use the prefix 0x7f07. input_box_width is entry 0 and alpha_margin_size is entry
 * 1, the reverse of their listed order.
 */
public final class R$dimen {
        public static final int alpha_margin_size=0x7f070001;
        public static final int input_box_width=0x7f070000;
    }
