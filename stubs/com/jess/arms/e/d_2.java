// Stand-in for MVPArms' DataHelper (obfuscated name): static access to the same preference store as e.j.
package com.jess.arms.e;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    public static void a(Context context, String key, String value) {
        j.a(context).a(key, value);
    }

    public static String a(Context context, String key) {
        // A missing key gives "" here, where MVPArms' DataHelper gives null.
        return j.a(context).b(key);
    }
}
