package com.zenrafen;

public final class R {
}
