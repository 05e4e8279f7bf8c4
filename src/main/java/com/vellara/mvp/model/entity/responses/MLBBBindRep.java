/*
 * Binds the reply envelope's data field to the MLBBBind payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.account.MLBBBind;

public class MLBBBindRep extends BaseResponse<MLBBBind> {}
