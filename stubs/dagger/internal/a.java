// Adapter for dagger.internal.DoubleCheck under its obfuscated name: b(provider) = provider(provider),
// one instance made on the first get and kept.
package dagger.internal;

import javax.inject.Provider;

public final class a {
    private a() {
    }

    public static <T> Provider<T> b(Provider<? extends T> delegate) {
        Provider<? extends T> once = DoubleCheck.provider(delegate);
        return once::get;
    }
}
