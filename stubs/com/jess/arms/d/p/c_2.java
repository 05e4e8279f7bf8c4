// Stand-in for MVPArms' IntelligentCache (obfuscated name): only its key rule is used, which marks a value to be
// kept for the app's whole life.
package com.jess.arms.d.p;

public final class c_2 {
    private static final String KEEP = "Keep=";

    private c_2() {
    }

    public static String d(String key) {
        return KEEP + key;
    }
}
