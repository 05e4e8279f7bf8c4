/*
 * Response envelope whose BaseResponse payload is typed as ChatBlockUserCheckData.
 */
package com.vellara.mvp.model.entity.im.response;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class ChatBlockUserCheckRsp extends BaseResponse<ChatBlockUserCheckData> {
}
