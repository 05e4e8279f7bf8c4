// Stand-in for MVPArms' Preconditions (obfuscated name): fails fast on a null reference or a false state.
package com.jess.arms.e;

public final class h {
    private h() {
    }

    public static <T> T a(T reference, String message, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(message, args));
        }
        return reference;
    }

    public static void a(boolean state, String message, Object... args) {
        if (!state) {
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
