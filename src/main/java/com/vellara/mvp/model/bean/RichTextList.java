/*
 * Wraps a list of rich-text pieces; getRichTexts returns a fresh empty list when none was given,
 * and items added to that fresh list are not kept.
 */
package com.vellara.mvp.model.bean;

import java.util.ArrayList;

public class RichTextList {
    public ArrayList<RichTextObject> richTexts;

    public RichTextList(ArrayList<RichTextObject> arrayList) {
        this.richTexts = arrayList;
    }

    public ArrayList<RichTextObject> getRichTexts() {
        return this.richTexts != null ? this.richTexts : new ArrayList<>();
    }
}
