/*
 * Adapts a lambda to StringItemView.ItemClickListener, forwarding the view and string from each
 * onViewString call.
 */
package com.vellara.mvp.ui.widget

import android.view.View

internal class ViewStringAdapter(private val callback: (View, String) -> Unit) : StringItemView.ItemClickListener {
    override fun onViewString(view: View, string: String) {
        callback(view, string)
    }
}
