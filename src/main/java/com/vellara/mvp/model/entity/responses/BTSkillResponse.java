/*
 * Binds the reply envelope's data field to the ResBTSkill payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.ResBTSkill;

public class BTSkillResponse extends BaseResponse<ResBTSkill> {}
