/*
 * Fixes BaseResponse's payload type to TapNoticeListData for the tap-notice list reply.
 */
package com.vellara.mvp.model.entity.tapnotice;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class TapNoticeListRsp extends BaseResponse<TapNoticeListData> {
}
