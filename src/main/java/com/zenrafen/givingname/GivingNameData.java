/*
 * Holds one parsed name-giving reply: the divination's name attribute and the suggested names,
 * plus the provider that built it.
 */
package com.zenrafen.givingname;

import com.zenrafen.DivinationResult;

public final class GivingNameData implements DivinationResult {

    public String name;
    public GivingNameItems result;
    final GivingNameProvider provider;

    public GivingNameData(GivingNameProvider provider) {
        this.provider = provider;
    }

}
