/*
 * Binds the reply envelope's data field to the ReviewItem payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.ReviewItem;

public class ReviewItemResp extends BaseResponse<ReviewItem> {}
