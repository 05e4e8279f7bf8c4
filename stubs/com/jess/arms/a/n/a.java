// Stand-in for MVPArms' language constants (obfuscated name): c is the app language code in use.
package com.jess.arms.a.n;

public final class a {
    public static String c = java.util.Locale.getDefault().getLanguage();

    private a() {
    }
}
