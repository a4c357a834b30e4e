package com.zenrafen.givingname;

import com.zenrafen.DivinationInput;

/**
 * Passed as the "USER_INPUT" extra of the giving-name result screen: the surname (word), the sex
 * ("1" boy, "2" girl) and the birth year text.
 */
public final class GivingNameDivinationInput implements DivinationInput {

    public String word;
    public String sexType;
    public String years;

    public GivingNameDivinationInput(String word, String sexType, String years) {
        this.word = word;
        this.sexType = sexType;
        this.years = years;
    }
}
