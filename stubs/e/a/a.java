// Adapter for javax.inject.Provider under its obfuscated name e.a.a (through the factories' other
// name for it, dependency.injection.Provider).
package e.a;

public interface a<T> extends dependency.injection.Provider<T> {
}
