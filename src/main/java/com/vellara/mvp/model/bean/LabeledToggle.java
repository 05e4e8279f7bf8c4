/*
 * Holds a text label with an integer count and a checked flag that starts false and changes only
 * through setChecked.
 */
package com.vellara.mvp.model.bean;

public class LabeledToggle {
    public int count = 0;
    public String label = "";
    private boolean checked;

    public LabeledToggle(String str, int i) {
        this.label = str;
        this.count = i;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean z) {
        this.checked = z;
    }
}
