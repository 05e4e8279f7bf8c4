package com.vellara.app.event;

/** A step of the game-role choice: 2 when the current role changed. */
public class ProgressEvent {
    /**
     * Compare against 2 to react to a change of the current role.
     */
    public final int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }
}
