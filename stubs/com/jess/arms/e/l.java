// Stand-in for MVPArms' font helper (obfuscated name): makes an asset font the app's default typeface.
package com.jess.arms.e;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public final class l {
    private l() {
    }

    public static void b(Context context, String assetPath) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        for (String name : new String[]{"DEFAULT", "SANS_SERIF", "MONOSPACE", "SERIF"}) {
            try {
                Field field = Typeface.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, typeface);
            } catch (ReflectiveOperationException e) {
                // A runtime that keeps these fields read-only keeps its own default font.
                timber.log.Timber.w(e, "default font %s not replaced", name);
            }
        }
    }
}
