package com.zenrafen;

/**
 * All array IDs share the prefix 0x7f09 and differ only in the low 16 bits, which run from 0x0000
 * to 0x0005.
 */
public final class R$array {
        /**
         * Entry numbers do not follow name order. share_dialog_array is entry 0 and UMageList is
         * entry 4, so a name's position says nothing about its value.
         */
        public static final int UMageList=0x7f090004;
        public static final int UMgenderList=0x7f090005;
        public static final int car_letter=0x7f090002;
        public static final int catagories=0x7f090003;
        public static final int province_array=0x7f090001;
        public static final int share_dialog_array=0x7f090000;
    }
