/*
 * An empty consumer for base responses, used where a response must be taken but discarded.
 */
package com.vellara.mvp.presenter.library

import com.vellara.mvp.model.entity.responses.BaseResponse

import io.reactivex.functions.Consumer

val EmptyResponseConsumer = Consumer<BaseResponse<Any>> {
}
