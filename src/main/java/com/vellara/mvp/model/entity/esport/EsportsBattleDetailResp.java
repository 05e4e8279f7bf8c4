/*
 * Fixes the BaseResponse type argument to EsportsBattleDetailData for this response.
 */
package com.vellara.mvp.model.entity.esport;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class EsportsBattleDetailResp extends BaseResponse<EsportsBattleDetailData> {
}
