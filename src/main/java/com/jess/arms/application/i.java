// the base fragment's presenter injector (obfuscated name); the behaviour is in com.jess.arms.a.i.
package com.jess.arms.application;

/**
 * Adds no members to its parent type.
 */
public class i extends com.jess.arms.a.i {
}
