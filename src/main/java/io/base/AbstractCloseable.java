/*
 * Declares no members, so concrete subclasses must implement close() from Closeable.
 */
package io.base;

public abstract class AbstractCloseable implements ManagedCloseable {
}
