/*
 * Fixes the envelope's generic payload to BattleInfo so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.battle.BattleInfo;

public class BattleInfoResp extends BaseResponse<BattleInfo> {}
