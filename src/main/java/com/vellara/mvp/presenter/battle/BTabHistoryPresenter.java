/*
 * Loads the battle brief and a page of battle history for roleId. Each request uses one model
 * method when roleId is the current account and another for other roles, and is skipped when the
 * current account has no credentials. refresh() requests the brief plus the first 10 history
 * entries with roleVersionId 0, and a ProgressEvent with progress 2 calls refresh().
 */
package com.vellara.mvp.presenter.battle;

import app.mvp.contract.battle.BattleBriefView;
import app.mvp.contract.battle.BattleHistoryModel;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.event.ProgressEvent;
import com.vellara.app.localData.Account2;

import org.simple.eventbus.Subscriber;

public class BTabHistoryPresenter extends BasePresenter<BattleHistoryModel, BattleBriefView> {

    public int roleId = 0;

    /**
     * count and roleVersionId go straight to the model. The view's first argument is true only for
     * roleVersionId 0, which is what refresh() sends.
     */
    public void loadBattleHistory(int count, long roleVersionId) {
        boolean currentRole = Account2.getInstance(mRootView.getActivity()).isCurrentAccount(roleId);
        if (currentRole && !Account2.getInstance(mRootView.getActivity()).hasCredentials()) {
            return;
        }
        a("getRoleBattleStatic",
                currentRole ? mModel.fetchBattleHistory(roleId, count, roleVersionId)
                        : mModel.fetchBattleHistoryPage(roleId, count, roleVersionId),
                response -> {
                    if (response.isSuccess()) {
                        // initAccountID runs on the payload before its list reaches the view.
                        response.getData().initAccountID();
                        mRootView.showBattleHistory(roleVersionId == 0, response.getData().getBattleHistoryList());
                    } else {
                        // A failure is passed on with "ClientError", code 8 and the server
                        // message. hideLoading runs after either branch and on error.
                        d_2.f().a(new c_2("ClientError", 8, response.getMsg()));
                    }
                    mRootView.hideLoading();
                }, (error) -> mRootView.hideLoading());
    }

    /**
     * Failures and errors are ignored here, and hideLoading is not called, so the history request
     * is the one that ends loading.
     */
    public void loadBattleBrief() {
        boolean currentRole = Account2.getInstance(mRootView.getActivity()).isCurrentAccount(roleId);
        if (currentRole && !Account2.getInstance(mRootView.getActivity()).hasCredentials()) {
            return;
        }
        a("getBattleBrief",
                currentRole ? mModel.fetchBattleBrief(roleId)
                        : mModel.fetchBattleBriefDetail(roleId),
                response -> {
                    if (response.isSuccess()) {
                        mRootView.showBattleBrief(response.getData());
                    }
                }, (error) -> {
                });
    }


    public void refresh() {
        loadBattleBrief();
        loadBattleHistory(10, 0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscriber
    public void onRoleChanged(ProgressEvent e) {
        if (e.progress == 2) {
            refresh();
        }
    }

}
