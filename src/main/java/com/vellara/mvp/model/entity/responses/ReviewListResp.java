/*
 * Fixes the envelope's generic payload to ReviewList so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.ReviewList;

public class ReviewListResp extends BaseResponse<ReviewList> {}
