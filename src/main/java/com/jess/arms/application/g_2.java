// the base activity's presenter injector (obfuscated name); the behaviour is in com.jess.arms.a.g_2.
package com.jess.arms.application;

/**
 * Adds no members; it only gives its parent type a name in this package.
 */
public class g_2 extends com.jess.arms.a.g_2 {
}
