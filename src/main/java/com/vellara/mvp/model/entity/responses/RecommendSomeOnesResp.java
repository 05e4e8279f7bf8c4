/*
 * Binds the reply envelope's data field to the RecomSomeOneList payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.RecomSomeOneList;

public class RecommendSomeOnesResp extends BaseResponse<RecomSomeOneList> {}
