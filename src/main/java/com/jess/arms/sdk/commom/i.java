package com.jess.arms.sdk.commom;

import java.util.UUID;

/**
 * Random identifiers.
 */
public final class i {
    private i() {
    }

    /** A new random UUID in its usual text form. */
    public static String a() {
        // Each call makes a new random value; nothing is cached.
        return UUID.randomUUID().toString();
    }
}
