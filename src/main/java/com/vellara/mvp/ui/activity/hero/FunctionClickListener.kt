/*
 * Wraps a lambda as a View click listener, passing the clicked view straight through.
 */
package com.vellara.mvp.ui.activity.hero

import android.view.View

private class FunctionClickListener(private val callback: (View) -> Unit): View.OnClickListener {
	override fun onClick(v: View) {
		callback.invoke(v)
	}
}
