/*
 * Fixes the BaseResponse type argument to EsportsMatchGetData for single-match responses.
 */
package com.vellara.mvp.model.entity.esport;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class EsportsMatchGetResp extends BaseResponse<EsportsMatchGetData> {
}
