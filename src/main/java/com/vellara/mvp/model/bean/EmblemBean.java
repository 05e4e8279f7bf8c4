package com.vellara.mvp.model.bean;

/**
 * One emblem of the emblem screens: its id, icon and name resources, the icon of its maxed state,
 * and whether it is the selected row.
 */
public class EmblemBean {
    public int id;
    public int iconRes;
    public int nameRes;
    public int maxIconRes;
    /**
     * The constructor leaves this false; it changes through setSelected or the public field.
     */
    public boolean selected;

    public EmblemBean(int id, int iconRes, int nameRes, int maxIconRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.maxIconRes = maxIconRes;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
