/*
 * Fixes the BaseResponse type argument to EsportsVideoDayData for this response.
 */
package com.vellara.mvp.model.entity.esport;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class EsportsVideoDayResp extends BaseResponse<EsportsVideoDayData> {
}
