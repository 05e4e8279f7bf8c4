/*
 * Binds the reply envelope's data field to the TopPlayerRankData payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.rank.TopPlayerRankData;

public class TopPlayerRankAllResp extends BaseResponse<TopPlayerRankData> {}
