package com.zenrafen;

/**
 * No attributes are declared, so this class has no constants. Any reference to an attr ID from it
 * fails to compile.
 */
public final class R$attr {
    }
