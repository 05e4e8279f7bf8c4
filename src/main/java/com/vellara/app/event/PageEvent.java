package com.vellara.app.event;

/** Asks the news page of this type to refresh. */
public class PageEvent {
    /**
     * Names the news page type to refresh. It is fixed at construction.
     */
    public final int page;

    public PageEvent(int page) {
        this.page = page;
    }
}
