/*
 * BaseResponse carrying PingData as its payload, with no members of its own.
 */
package com.vellara.mvp.model.entity;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class PingRsp extends BaseResponse<PingData> {
}
