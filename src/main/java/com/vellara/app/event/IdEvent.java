package com.vellara.app.event;

/** Selects the main screen's tab aid. */
public class IdEvent {
    /**
     * Public final field, read directly by subscribers. Set once here.
     */
    public final int aid;

    public IdEvent(int aid) {
        this.aid = aid;
    }
}
