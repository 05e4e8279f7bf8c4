/*
 * Fixes the BaseResponse type argument to EsportsVideoMoreData for this response.
 */
package com.vellara.mvp.model.entity.esport;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class EsportsVideoMoreResp extends BaseResponse<EsportsVideoMoreData> {
}
