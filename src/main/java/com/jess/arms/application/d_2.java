// The framework's app-component provider under this package's name; declared in com.jess.arms.base.App.
package com.jess.arms.application;

/**
 * Declares nothing of its own, so implementing it means implementing App.
 */
public interface d_2 extends com.jess.arms.base.App {
}
