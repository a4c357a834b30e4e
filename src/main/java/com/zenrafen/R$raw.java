package com.zenrafen;

/**
 * Raw resource IDs use the prefix 0x7f05. stop is the only entry.
 */
public final class R$raw {
        public static final int stop=0x7f050000;
    }
