// Adapter for javax.inject.Provider under its obfuscated name e.a.a.
package e.a;

public interface a<T> extends javax.inject.Provider<T> {
}
