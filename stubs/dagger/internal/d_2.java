// Adapter for dagger.internal.Preconditions under its obfuscated name: a(ref) and a(ref, message) =
// checkNotNull, a(requirement, class) = checkBuilderRequirement.
package dagger.internal;

public final class d_2 {
    private d_2() {
    }

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> void a(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
