// Adapter for androidx.core.view.ViewCompat under its obfuscated name: a(view, direction) =
// canScrollVertically(view, direction).
package androidx.core.f;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class u {
    private u() {
    }

    public static boolean a(View view, int direction) {
        return ViewCompat.canScrollVertically(view, direction);
    }
}
