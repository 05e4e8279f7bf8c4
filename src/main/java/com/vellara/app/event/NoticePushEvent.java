package com.vellara.app.event;

/** A tapped message push waiting for the main screen: opens the messages page at this type. */
public class NoticePushEvent {
    /**
     * Fixed at construction. Subscribers read it through getType().
     */
    private final int type;

    public NoticePushEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
