/*
 * Requests one page of a role's battle history from BattleTrendModel and passes the list to
 * BattleHistoryListView. Paging is driven by the skip argument. Failures go to d_2 as a c_2
 * carrying the server message, and each path finishes with M on the view.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.BattleHistoryListView;
import app.mvp.contract.battle.BattleTrendModel;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.mvp.model.entity.battle.BattleHistoryList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BattleHistoryPresenter extends BasePresenter<BattleTrendModel, BattleHistoryListView> {
    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;


    public BattleHistoryPresenter(BattleTrendModel model, BattleHistoryListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadBattleHistory(int roleId,int skip) {

        a("getRoleBattleStatic", ((BattleTrendModel) c_4).fetchBattleTrend(0,roleId,skip), d -> {
            // The first flag given to showBattleHistoryList is true only for skip 0: skip 0 gives
            // true and skip 20 gives false. getData is cast to BattleHistoryList.
            if(d.isSuccess())
            {
                ((BattleHistoryListView) f).showBattleHistoryList((skip == 0),((BattleHistoryList) d.getData()).getBattleHistoryList());
            }
            else
            {
                d_2.f().a(new c_2("ClientError",14,d.getMsg()));
            }
            ((BattleHistoryListView) f).M();
        }, error -> {
            ((BattleHistoryListView) f).M();
        });
    }


}
