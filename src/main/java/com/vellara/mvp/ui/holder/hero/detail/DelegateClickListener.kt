/*
 * Adapts a (View) -> Unit function to View.OnClickListener by passing each clicked view to it.
 */
package com.vellara.mvp.ui.holder.hero.detail

import android.view.View

internal class DelegateClickListener (private val listener: ((View) -> Unit)) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v)
    }
}
