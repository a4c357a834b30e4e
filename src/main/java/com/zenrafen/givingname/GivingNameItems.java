/*
 * Holds the suggested names from one reply.
 */
package com.zenrafen.givingname;

public final class GivingNameItems {
    private String[] results;
    final GivingNameProvider provider;

    public GivingNameItems(GivingNameProvider provider) {
        this.provider = provider;
    }

    public final void setResults(String res) {
        // Splits on semicolons; "A;B;" gives two names, since split drops trailing empty strings.
        results = res.split(";");

    }

    public final String[] getResults() {
        return results;
    }

}
