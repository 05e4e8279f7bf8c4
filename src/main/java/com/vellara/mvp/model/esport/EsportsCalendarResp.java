/*
 * Response type whose BaseResponse payload is typed as EsportsCalendarData.
 */
package com.vellara.mvp.model.esport;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class EsportsCalendarResp extends BaseResponse<EsportsCalendarData> {
}
