/*
 * Binds the reply envelope's data field to the OfficalNewsList payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.OfficalNewsList;

public class OfficalNewsResp extends BaseResponse<OfficalNewsList> {}
