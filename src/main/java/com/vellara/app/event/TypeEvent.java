package com.vellara.app.event;

/** The main screen selected tab type. */
public class TypeEvent {
    /**
     * The selected tab type, set once at construction.
     */
    public final int type;

    public TypeEvent(int type) {
        this.type = type;
    }
}
