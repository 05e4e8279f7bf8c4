/*
 * Response type that binds BaseResponse's type argument to FreeHero and adds no members.
 */
package com.vellara.mvp.model.entity.hero;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class FreeHeroResp extends BaseResponse<FreeHero> {
}
