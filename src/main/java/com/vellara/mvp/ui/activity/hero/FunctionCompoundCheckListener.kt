/*
 * Adapts a lambda into a CompoundButton checked-change listener, handing it the button and its new
 * checked state on each change.
 */
package com.vellara.mvp.ui.activity.hero

import android.widget.CompoundButton

private class FunctionCompoundCheckListener(private val callback: (CompoundButton, Boolean) -> Unit): CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
		callback.invoke(buttonView, isChecked)
	}
}
