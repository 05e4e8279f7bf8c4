/*
 * Fixes the envelope's generic payload to HeroFavoriteList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.hero.HeroFavoriteList;

public class HeroFavoriteListResp extends BaseResponse<HeroFavoriteList> {}
