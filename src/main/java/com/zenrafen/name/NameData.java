/*
 * Holds one parsed name reading: the divination's name attribute as title, and its details.
 */
package com.zenrafen.name;

import com.zenrafen.DivinationResult;

public final class NameData implements DivinationResult {
    final NameProvider provider;
    
    public String title;
    public NameDetail detail;
    
    public NameData(NameProvider provider) {
        this.provider = provider;
    }
}
