/*
 * Response envelope whose BaseResponse payload is the ChatGetTokenData token holder.
 */
package com.vellara.mvp.model.entity.im.response;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class ChatGetTokenRsp extends BaseResponse<ChatGetTokenData> {
}
