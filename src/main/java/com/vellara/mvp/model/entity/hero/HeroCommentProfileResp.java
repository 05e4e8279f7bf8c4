/*
 * Response type that binds BaseResponse's type argument to HeroCommentProfileData and adds no
 * members.
 */
package com.vellara.mvp.model.entity.hero;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class HeroCommentProfileResp extends BaseResponse<HeroCommentProfileData> {
}
