/*
 * Fetches a battle's details from BattleDetailModel3 for a given role and passes them to
 * BattleDetailView. roleId, a public field defaulting to 0, decides through Account2 which of two
 * model calls is used. Failures are handed to d_2 as a c_2 with the server message, and every path
 * ends with M.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.BattleDetailModel3;
import app.mvp.contract.battle.BattleDetailView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.localData.Account2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

public class BattleDetailPresenter2 extends BasePresenter<BattleDetailModel3, BattleDetailView> {
    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;
    /**
     * Read on each loadBattleDetail call, so set it first. Unlike BattleAllSkinPresenter, no
     * credential check applies here.
     */
    public int roleId = 0;

    public BattleDetailPresenter2(BattleDetailModel3 model, BattleDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadBattleDetail(long battleId) {
        Timber.d("MBCOMICS:BattleId = " + battleId);
        // The current account's role uses fetchBattleDetail and any other role uses
        // fetchBattleDetailPage. For example, roleId 42 owned by the current account with battleId
        // 9 calls fetchBattleDetail(42, 9).
        a(
            "getBattleDetail",
            Account2.getInstance(f.getActivity()).isCurrentAccount(roleId) ?
                    ((BattleDetailModel3) c_4).fetchBattleDetail(roleId,battleId) :
                    ((BattleDetailModel3) c_4).fetchBattleDetailPage(roleId, battleId),
            d -> {
                if (d.isSuccess()) {
                    Timber.d("MBCOMIS getBattleDetail" + d.isSuccess());
                    ((BattleDetailView) f).showBattleDetail(d.getData());
                } else {
                    d_2.f().a(new c_2("ClientError", 13, d.getMsg()));
                }
                ((BattleDetailView) f).M();
            }
            , error -> {
                ((BattleDetailView) f).M();
            }
        );
    }


}
