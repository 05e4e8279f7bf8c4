package app.mvp.contract.battle;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.battle.BattlePerformanceRsp;
import com.vellara.mvp.model.entity.responses.BattleHeroStatisticsRsp;

import io.reactivex.Observable;

/*
战绩统计界面  Model层
*/
public interface BattleStatsModel extends IModel {

    /**
     * 獲取成就系統
     */
    Observable<BattlePerformanceRsp> fetchPerformance(int season);
    //英雄战绩
    Observable<BattleHeroStatisticsRsp> fetchHeroStatistics(int season, int queueType, int time, int mapType);
}
