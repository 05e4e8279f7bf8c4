/*
 * Loads three things for roleId: a battle brief, a page of statistics chosen by pageIndex, and a
 * page of battle history. Each request uses one model method for the current account and another
 * for other roles, and is skipped when the current account has no credentials. refresh() fires all
 * three at once, with no ordering between their responses, and a ProgressEvent with progress 2
 * calls refresh().
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.BattleSummaryModel;
import app.mvp.contract.battle.BattleSummaryView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.event.ProgressEvent;
import com.vellara.app.localData.Account2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class BTabStaticsPresenter extends BasePresenter<BattleSummaryModel, BattleSummaryView> {
    RxErrorHandler mErrorHandler;
    f_2 mAppManager;
    Application mApplication;

    public int roleId = 0;
    /**
     * Starts at 1 and is read by loadStatics. refresh() does not reset it, so a changed value
     * carries into later refreshes.
     */
    public int pageIndex = 1;


    public BTabStaticsPresenter(BattleSummaryModel model, BattleSummaryView rootVoiew) {
        super(model, rootVoiew);
    }

    /**
     * The view's first argument is true only for roleVersionId 0, the value refresh() passes along
     * with a count of 10.
     */
    public void loadBattleHistory(int count, long roleVersionId) {
        boolean currentRole = Account2.getInstance(mRootView.getActivity()).isCurrentAccount(roleId);
        if (currentRole && !Account2.getInstance(mRootView.getActivity()).hasCredentials()) {
            return;
        }
        a("getRoleBattleHistory",
                currentRole ? mModel.fetchSummaryHistory(roleId, count, roleVersionId)
                        : mModel.fetchSummaryHistoryPage(roleId, count, roleVersionId),
                response -> {
                    if (response.isSuccess()) {
                        // The payload gets initAccountID before its list is shown. A failure is
                        // passed on with "ClientError" and code 8.
                        response.getData().initAccountID();
                        mRootView.showSummaryHistory(roleVersionId == 0, response.getData().getBattleHistoryList());
                    } else {
                        d_2.f().a(new c_2("ClientError", 8, response.getMsg()));
                    }
                    mRootView.hideLoading();
                }, (error) -> mRootView.hideLoading());
    }

    /**
     * Failures and errors are ignored, and hideLoading is not called from this request.
     */
    public void loadBattleBrief() {
        boolean currentRole = Account2.getInstance(mRootView.getActivity()).isCurrentAccount(roleId);
        if (currentRole && !Account2.getInstance(mRootView.getActivity()).hasCredentials()) {
            return;
        }
        a("getBattleBrief",
                currentRole ? mModel.fetchSummaryBrief(roleId)
                        : mModel.fetchSummaryBriefDetail(roleId),
                response -> {
                    if (response.isSuccess()) {
                        mRootView.showSummaryBrief(response.getData());
                    }
                }, (error) -> {
                });
    }

    public void loadStatics() {
        boolean currentRole = Account2.getInstance(mRootView.getActivity()).isCurrentAccount(roleId);
        if (currentRole && !Account2.getInstance(mRootView.getActivity()).hasCredentials()) {
            return;
        }
        a("getRoleBattleStatic",
                currentRole ? mModel.fetchSummaryStatics(roleId, pageIndex)
                        : mModel.fetchSummaryStaticsDetail(roleId, pageIndex),
                response -> {
                    // A failure is passed on with code 7, the same code the analysis tab uses for
                    // its statistics. hideLoading runs after either branch and on error.
                    if (response.isSuccess()) {
                        mRootView.showSummaryStatics(response.getData());
                    } else {
                        d_2.f().a(new c_2("ClientError", 7, response.getMsg()));
                    }
                    mRootView.hideLoading();
                }, (error) -> mRootView.hideLoading());
    }

    public void refresh() {
        loadBattleBrief();
        loadStatics();
        loadBattleHistory(10, 0L);
    }

    @Subscriber
    public void onRoleChanged(ProgressEvent e) {
        if (e.progress == 2) {
            refresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
