/*
 * Fixes the shared reply envelope's payload type to BattleBrief, adding no members.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.battle.BattleBrief;

public class BattleBriefResp extends BaseResponse<BattleBrief> {}
