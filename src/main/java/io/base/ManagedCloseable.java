/*
 * Subtype of Closeable adding no methods; implementers supply only close().
 */
package io.base;

import java.io.Closeable;

public interface ManagedCloseable extends Closeable {
}
