/*
 * Wraps an untyped ArrayList; the copying constructor adds the given elements to its own list, and
 * null leaves it empty.
 */
package com.vellara.mvp.model.bean;

import java.util.ArrayList;

public class ItemList {
    public ArrayList items = new ArrayList();

    public ItemList() {
    }

    public ItemList(ArrayList arrayList) {
        if (arrayList != null) {
            this.items.clear();
            this.items.addAll(arrayList);
        }
    }
}
