/*
 * Callback from a.onChange: visible is false only when the watched setting equals 1.
 */
package com.lxj.xpopup.util.f;

public interface c_2 {
	void a(boolean visible);
}
