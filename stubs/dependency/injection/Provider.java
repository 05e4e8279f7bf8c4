// Another name for javax.inject.Provider, used by a few presenter factories.
package dependency.injection;

public interface Provider<T> extends javax.inject.Provider<T> {
}
