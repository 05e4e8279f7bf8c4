package com.vellara.mvp.model.bean;

/**
 * One entry of a role or faction filter row: the relation id (0 for all), its icon resource and
 * title, and whether it is the checked entry.
 */
public class RelationItem {
    public int id;
    public int iconRes;
    public String title;
    /**
     * The constructor leaves this false; it changes through setChecked or the field.
     */
    public boolean checked;

    public RelationItem(int id, int iconRes, String title) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
