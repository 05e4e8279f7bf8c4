// Adapter for dagger.internal.Factory under its obfuscated name b_2 (also a provider e.a.a).
package dagger.internal;

public interface b_2<T> extends Factory<T>, e.a.a<T> {
}
