/*
 * Response type whose BaseResponse payload is typed as WallpaperListData.
 */
package com.vellara.mvp.model.entity.hero.library;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class WallpaperListRsp extends BaseResponse<WallpaperListData> {
}
