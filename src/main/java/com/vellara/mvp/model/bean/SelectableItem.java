/*
 * Records a position index with a selected flag that starts false.
 */
package com.vellara.mvp.model.bean;

public class SelectableItem {
    public boolean selected = false;
    public int position = 0;

    public SelectableItem(int i) {
        this.position = i;
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }
}
