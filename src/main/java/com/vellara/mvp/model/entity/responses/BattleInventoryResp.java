/*
 * Fixes the shared reply envelope's payload type to BattleInventory; no extra fields.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.battle.BattleInventory;

public class BattleInventoryResp extends BaseResponse<BattleInventory> {}
