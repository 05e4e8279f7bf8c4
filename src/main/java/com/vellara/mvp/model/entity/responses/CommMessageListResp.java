/*
 * Binds the reply envelope's data field to the CommMessageList payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.comm.CommMessageList;

public class CommMessageListResp extends BaseResponse<CommMessageList> {}
