package com.vellara.app.event;

/**
 * Posted when a post turned out not to exist any more (its id in selected), so lists drop it.
 */
public class SelectEvent {
    /**
     * Unlike most of the events here, this field is not final, so subscribers can reassign it.
     */
    public int selected;

    public SelectEvent(int selected) {
        this.selected = selected;
    }
}
