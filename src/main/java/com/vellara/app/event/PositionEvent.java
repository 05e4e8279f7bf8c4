package com.vellara.app.event;

/** A position (type, value), such as the count of unread messages. */
public class PositionEvent {
    /**
     * type says what position counts. Both values are fixed at construction.
     */
    public final int type;
    public final int position;

    public PositionEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
