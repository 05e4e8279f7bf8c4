/*
 * Turns a no-argument lambda into a SwipeRefreshLayout refresh listener, calling it once per
 * refresh.
 */
package com.vellara.mvp.ui.activity.hero

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

private class FunctionRefreshListener(private val callback: () -> Unit): SwipeRefreshLayout.OnRefreshListener {
	override fun onRefresh() {
		callback.invoke()
	}
}
