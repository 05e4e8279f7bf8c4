/*
 * Fixes the BaseResponse type argument to TeamData for single-team responses.
 */
package com.vellara.mvp.model.entity.esport;

import com.vellara.mvp.model.entity.responses.BaseResponse;

public final class EsportsTeamGetResp extends BaseResponse<TeamData> {
}
