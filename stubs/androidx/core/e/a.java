// Adapter for androidx.core.text.HtmlCompat under its obfuscated name: a(source, flags) =
// fromHtml(source, flags).
package androidx.core.e;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class a {
    private a() {
    }

    public static Spanned a(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
