/*
 * Binds the reply envelope's data field to the ResHeader payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.ResHeader;

public class HeaderResponse extends BaseResponse<ResHeader> {}
