/*
 * Binds the reply envelope's data field to the BattleHistoryList payload type.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.battle.BattleHistoryList;

public class BattleHistoryListResp extends BaseResponse<BattleHistoryList> {}
