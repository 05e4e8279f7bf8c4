// Adapter for dagger.internal.InstanceFactory under its obfuscated name: a(instance) = create(instance).
package dagger.internal;

public final class c_2 {
    private c_2() {
    }

    public static <T> javax.inject.Provider<T> a(T instance) {
        Factory<T> factory = InstanceFactory.create(instance);
        return factory::get;
    }
}
