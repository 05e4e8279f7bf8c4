/*
 * Fixes the BaseResponse type argument to MatchesData, whose list comes from the matchs key.
 */
package com.vellara.mvp.model.entity.esport;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class EsportsMatchListResp extends BaseResponse<MatchesData> {
}
