/*
 * Fixes the BaseResponse type argument to EsportsTagListData for tag list responses.
 */
package com.vellara.mvp.model.entity.esport;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class EsportsTagListResp extends BaseResponse<EsportsTagListData> {
}
