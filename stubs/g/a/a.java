// Adapter for Timber under its obfuscated name g.a.a: a = d (debug), b = e (error), c = i (info),
// d(tag) = tag(tag). Hands each call on to timber.log.Timber.
package g.a;

import timber.log.Timber;

public final class a {
    private a() {
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void b(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void c(String message, Object... args) {
        Timber.i(message, args);
    }

    public static Timber.Tree d(String tag) {
        return Timber.tag(tag);
    }
}
