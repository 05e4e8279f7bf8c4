/*
 * Fixes the BaseResponse type argument to EsportsVideoListData for this response.
 */
package com.vellara.mvp.model.entity.esport;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class EsportsVideoListResp extends BaseResponse<EsportsVideoListData> {
}
