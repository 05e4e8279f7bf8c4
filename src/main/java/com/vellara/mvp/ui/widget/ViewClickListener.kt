/*
 * Turns a lambda into a View.OnClickListener that receives each clicked view.
 */
package com.vellara.mvp.ui.widget

import android.view.View

internal class ViewClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}
