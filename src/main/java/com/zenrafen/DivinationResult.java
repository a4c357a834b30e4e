package com.zenrafen;

// marker interface for divination results.
public interface DivinationResult {
}
