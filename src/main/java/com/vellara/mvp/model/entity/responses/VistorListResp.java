/*
 * Binds the reply envelope's data field to the VistorList payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.user.VistorList;

public class VistorListResp extends BaseResponse<VistorList> {}
