/*
 * Carries the surname and given name that NameProvider sends and validates.
 */
package com.zenrafen.name;

import com.zenrafen.DivinationInput;

public final class NameInput implements DivinationInput {

    public String surname;
    public String givenName;

    public NameInput(String surname, String givenName) {
        this.surname = surname;
        this.givenName = givenName;
    }
}
