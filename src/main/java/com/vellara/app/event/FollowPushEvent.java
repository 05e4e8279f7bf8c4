package com.vellara.app.event;

/** A tapped follow push waiting for the main screen: opens the follow list of aid at index. */
public class FollowPushEvent {
    /**
     * Both values are fixed at construction. The event carries nothing else.
     */
    private final int aid;
    private final int index;

    public FollowPushEvent(int aid, int index) {
        this.aid = aid;
        this.index = index;
    }

    public int getAid() {
        return aid;
    }

    public int getIndex() {
        return index;
    }
}
