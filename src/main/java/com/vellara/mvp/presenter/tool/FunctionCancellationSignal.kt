package com.vellara.mvp.presenter.tool

import com.qiniu.android.storage.UpCancellationSignal

/**
 * Adapts a lambda so an upload asks it whether to stop, on each check.
 */
internal class FunctionCancellationSignal(private val function: () -> Boolean) : UpCancellationSignal {
    override fun isCancelled(): Boolean = function()
}
