/*
 * Response type whose BaseResponse payload is typed as VoiceListData.
 */
package com.vellara.mvp.model.entity.hero.library;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class VoiceListRsp extends BaseResponse<VoiceListData> {
}
