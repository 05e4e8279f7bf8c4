/*
 * Binds the reply envelope's data field to the MCHeroList payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.MCHeroList;

public class MCHeroResponse extends BaseResponse<MCHeroList> {}
