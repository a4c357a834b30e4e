/*
 * Holds the fields of one name reading, filled tag by tag by NameProvider, plus the phone number
 * saved for the name and the key-value items in reply order.
 */
package com.zenrafen.name;

import java.util.ArrayList;
import java.util.List;

public final class NameDetail {

    public String name;
    public String pinyin;
    public String score;
    public String wuge;
    public String sancai;
    public String savedNumber;
     
    final NameProvider provider;

    private List items;

    public NameDetail(NameProvider provider) {
        this.provider = provider;
        items = new ArrayList(8);
    }

    public final List getItems() {
        return items;
    }

    public final void addItem(String key, String value) {
        items.add(new NameItem(this, key, value));
    }

}
