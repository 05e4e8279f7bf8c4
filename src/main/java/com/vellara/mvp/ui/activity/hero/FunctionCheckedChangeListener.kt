/*
 * Adapts a lambda into a RadioGroup checked-change listener, forwarding the group and checked id
 * unchanged.
 */
package com.vellara.mvp.ui.activity.hero

import android.widget.RadioGroup

private class FunctionCheckedChangeListener(private val callback: (RadioGroup, Int) -> Unit): RadioGroup.OnCheckedChangeListener {
	override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
		callback.invoke(group, checkedId)
	}
}
