package com.vellara.app.event;

/** A count for the main screen; 1 ends the team popup. */
public class CountEvent {
    /**
     * Set once in the constructor. Subscribers read the value directly.
     */
    public final int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
