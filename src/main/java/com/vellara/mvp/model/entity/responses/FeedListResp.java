/*
 * Fixes the envelope's generic payload to FeedsList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.FeedsList;

public class FeedListResp extends BaseResponse<FeedsList> {}
