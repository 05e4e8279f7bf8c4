// Stand-in for MPAndroidChart's Utils (obfuscated name): e() is the device's SDK level.
package c.c.a.a.h;

import android.os.Build;

public final class i {
    private i() {
    }

    public static int e() {
        return Build.VERSION.SDK_INT;
    }
}
