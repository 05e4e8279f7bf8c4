/*
 * Wraps a lambda as a CompoundButton checked-change listener, forwarding the button and its new
 * state unchanged.
 */
package com.vellara.mvp.ui.widget

import android.widget.CompoundButton

internal class CheckedChangeAdapter(private val callback: (CompoundButton, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        callback(buttonView, isChecked)
    }
}
