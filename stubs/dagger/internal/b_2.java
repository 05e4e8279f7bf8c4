// Adapter for dagger.internal.Factory under its obfuscated name b_2.
package dagger.internal;

public interface b_2<T> extends Factory<T> {
}
