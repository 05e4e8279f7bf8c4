/*
 * Empty abstract class: it cannot be instantiated and gives subclasses nothing.
 */
package io.extra;

public abstract class ResourceBase {
}
