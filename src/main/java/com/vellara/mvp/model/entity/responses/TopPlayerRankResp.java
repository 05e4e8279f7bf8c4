/*
 * Fixes the envelope's generic payload to TopPlayerRank so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.rank.TopPlayerRank;

public class TopPlayerRankResp extends BaseResponse<TopPlayerRank> {}
