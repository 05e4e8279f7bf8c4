/*
 * Response envelope whose BaseResponse payload is a ChatChannelMuteGetData mute window.
 */
package com.vellara.mvp.model.entity.im.response;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class ChatChannelMuteGetRsp extends BaseResponse<ChatChannelMuteGetData> {
}
