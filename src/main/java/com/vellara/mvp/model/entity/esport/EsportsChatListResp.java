/*
 * Fixes the BaseResponse type argument to EsportsChatListData for chat list responses.
 */
package com.vellara.mvp.model.entity.esport;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class EsportsChatListResp extends BaseResponse<EsportsChatListData> {
}
