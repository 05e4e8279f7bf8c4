/*
 * Adapts a lambda to View.OnLongClickListener, and the lambda's Boolean result decides whether the
 * long press is consumed.
 */
package com.vellara.mvp.ui.holder.im.message

import android.view.View

internal class LambdaLongClickListener(private val listener: (View) -> Boolean) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return listener(v)
    }
}
