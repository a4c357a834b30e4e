/*
 * One key-value line of a name reading, with the detail it belongs to.
 */
package com.zenrafen.name;

public final class NameItem  {

    final NameDetail result;

    String key;
    String value;

    public NameItem(NameDetail detail, String key, String value) {
        result = detail;
        this.key = key;
        this.value = value;
    }
}
