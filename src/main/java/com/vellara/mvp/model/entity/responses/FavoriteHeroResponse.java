/*
 * Binds the reply envelope's data field to the FavoriteHeros payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.hero.FavoriteHeros;

public class FavoriteHeroResponse extends BaseResponse<FavoriteHeros> {}
