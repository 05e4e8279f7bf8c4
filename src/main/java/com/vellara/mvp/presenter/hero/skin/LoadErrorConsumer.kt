/*
 * Logs wallpaper load failures at debug level and otherwise drops the error.
 */
package com.vellara.mvp.presenter.hero.skin

import io.reactivex.functions.Consumer
import timber.log.Timber

object LoadErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.d("load Wallpaper error:$it")
    }
}
