/*
 * Binds the reply envelope's data field to the BattleStaticsRoot payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.battle.BattleStaticsRoot;

public class BattleStaticsRootResp extends BaseResponse<BattleStaticsRoot> {}
