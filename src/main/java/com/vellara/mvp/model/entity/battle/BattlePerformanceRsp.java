package com.vellara.mvp.model.entity.battle;

import com.vellara.mvp.model.entity.responses.BaseResponse;

/**
 * 今日数据 、最近集合 、MVP、 周胜率、周成绩八卦图
 */
public final class BattlePerformanceRsp extends BaseResponse<BattlePerformanceData> {

}
