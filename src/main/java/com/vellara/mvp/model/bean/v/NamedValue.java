/*
 * A name paired with either an int count or a string value, plus a checked flag for selection
 * state.
 */
package com.vellara.mvp.model.bean.v;

public class NamedValue {

    /**
     * Starts false, and only setChecked changes it.
     */
    private boolean checked;

    public String name;
    /**
     * Defaults to empty, so an object built with the count constructor still has a non-null value.
     */
    public String value = "";
    public int count;

    public NamedValue(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
