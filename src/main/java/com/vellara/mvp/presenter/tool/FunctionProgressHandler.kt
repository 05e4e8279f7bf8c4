package com.vellara.mvp.presenter.tool

import com.qiniu.android.storage.UpProgressHandler

/**
 * Forwards upload progress for a key to a lambda as it arrives.
 */
internal class FunctionProgressHandler(private val function: (String, Double) -> Unit) : UpProgressHandler {
    override fun progress(key: String, percent: Double) = function(key, percent)
}
