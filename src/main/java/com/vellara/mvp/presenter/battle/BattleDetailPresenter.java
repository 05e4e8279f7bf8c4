/*
 * Fetches one battle's details from BattleInfoModel and shows them on BattleInfoView. Success goes
 * to showBattleInfo. A failed response is passed to d_2.f().a as a c_2 built from the server
 * message, and every path ends with M on the view.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.BattleInfoModel;
import app.mvp.contract.battle.BattleInfoView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

public class BattleDetailPresenter extends BasePresenter<BattleInfoModel, BattleInfoView> {
    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;

    public BattleDetailPresenter(BattleInfoModel model, BattleInfoView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadBattleDetail(long battleId) {
        Timber.d("MBCOMICS:BattleId = " + battleId);
        // fetchBattleInfo always gets 0 as its first argument here; only battleId varies between
        // calls.
        a("getBattleDetail", ((BattleInfoModel) c_4).fetchBattleInfo(0, battleId), d -> {
            if(d.isSuccess())
            {
                Timber.d("MBCOMIS getBattleDetail" + d.isSuccess());
                ((BattleInfoView) f).showBattleInfo(d.getData());
            }
            else
            {
                // The view gets no data on failure; the message goes only into the c_2 passed to
                // d_2.
                d_2.f().a(new c_2("ClientError",13,d.getMsg()));
            }
            ((BattleInfoView) f).M();
        }, error -> {
            ((BattleInfoView) f).M();
        });
    }


}
