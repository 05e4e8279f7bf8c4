/*
 * Binds the reply envelope's data field to the HeroSkinList payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.battle.HeroSkinList;

public class HeroSkinListResp extends BaseResponse<HeroSkinList> {}
