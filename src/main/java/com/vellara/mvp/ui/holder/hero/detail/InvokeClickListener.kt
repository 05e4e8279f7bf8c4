/*
 * Wraps a (View) -> Unit function as a View.OnClickListener, forwarding each click to it.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.view.View

internal class InvokeClickListener(private val listener: ((View) -> Unit)) : View.OnClickListener {
    override fun onClick(p0: View) {
        listener(p0)
    }
}
