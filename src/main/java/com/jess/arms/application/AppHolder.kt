/*
 * Keeps one Application reference; app() returns null until init stores it.
 */
package com.jess.arms.application

import android.app.Application

object AppHolder {

    private var application: Application? = null

    fun app(): Application? = application

    fun init(app: Application) {
        application = app
    }
}
