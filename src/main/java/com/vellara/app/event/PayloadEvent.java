package com.vellara.app.event;

/** An app-wide signal: a code, and for some codes a payload. */
public class PayloadEvent {
    public final int code;
    public final Object payload;

    /**
     * Code-only signals carry a null payload, so check it before casting.
     */
    public PayloadEvent(int code) {
        this(code, null);
    }

    public PayloadEvent(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
