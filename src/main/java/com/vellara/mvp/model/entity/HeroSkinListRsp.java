/*
 * BaseResponse whose payload type is HeroSkinListData, adding no members.
 */
package com.vellara.mvp.model.entity;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class HeroSkinListRsp extends BaseResponse<HeroSkinListData> {
}
