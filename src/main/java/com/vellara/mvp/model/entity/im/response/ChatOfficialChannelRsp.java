/*
 * Response envelope whose BaseResponse payload is typed as ChatOfficialChannelData.
 */
package com.vellara.mvp.model.entity.im.response;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class ChatOfficialChannelRsp extends BaseResponse<ChatOfficialChannelData> {
}
