/*
 * Adapts a Kotlin lambda to View.OnClickListener and passes the clicked view straight through.
 */
package com.vellara.mvp.ui.holder.im.message

import android.view.View

internal class LambdaClickListener(private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v)
    }
}
