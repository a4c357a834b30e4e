package com.zenrafen;

/**
 * Every constant here is a compile-time int, so Java copies its value into each class that reads
 * it. Changing a value without rebuilding those readers leaves them holding the old number.
 */
public final class R$anim {
    /**
     * Resource IDs split as 0xPPTTEEEE: package byte 0x7f, type byte 0x04, entry 0x0000. So
     * back_scale is entry 0 of this type.
     */
    public static final int back_scale=0x7f040000;
}
