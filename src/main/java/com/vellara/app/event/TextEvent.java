package com.vellara.app.event;

/** The search text the user entered, for the search tabs. */
public class TextEvent {
    /**
     * Passed through unchecked, so it may be empty or null.
     */
    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
