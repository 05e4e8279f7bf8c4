/*
 * Fixes the shared reply envelope's payload type to CommLikeList; no extra fields.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.CommLikeList;

public class CommLikeListResp extends BaseResponse<CommLikeList> {}
