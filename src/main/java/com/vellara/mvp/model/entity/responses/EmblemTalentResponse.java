/*
 * Binds the reply envelope's data field to the EmblemTalent payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.EmblemTalent;

public class EmblemTalentResponse extends BaseResponse<EmblemTalent> {}
