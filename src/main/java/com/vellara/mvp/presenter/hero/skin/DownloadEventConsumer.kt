/*
 * Accepts any response from a download event request and ignores it, keeping no state.
 */
package com.vellara.mvp.presenter.hero.skin

import com.vellara.mvp.model.entity.responses.BaseResponse
import io.reactivex.functions.Consumer

object DownloadEventConsumer : Consumer<BaseResponse<*>> {
    override fun accept(t: BaseResponse<*>?) {

    }
}
