/*
 * Package-private final class with no members, fields or methods.
 */
package signin.internal;

final class SignInUtils {
}
