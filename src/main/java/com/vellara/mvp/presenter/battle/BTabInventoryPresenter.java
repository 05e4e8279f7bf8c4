/*
 * Loads the battle inventory for roleId and can change whether the inventory is shown. The load is
 * skipped when roleId is the current account without credentials; it uses fetchInventoryPage for
 * the current account and fetchInventory for other roles. A ProgressEvent with progress 2 or a
 * PayloadEvent with code 7 reloads it. setInventoryShow sends a flag and reports the outcome with
 * a toast.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.BattleInventoryModel;
import app.mvp.contract.battle.BattleInventoryView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.event.ProgressEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class BTabInventoryPresenter extends BasePresenter<BattleInventoryModel, BattleInventoryView> {
    RxErrorHandler mErrorHandler;
    f_2 mAppManager;
    Application mApplication;

    public BTabInventoryPresenter(BattleInventoryModel model, BattleInventoryView rootView) {
        super(model, rootView);
    }

    public int roleId = 0;

    private void loadInventory() {
        boolean currentRole = Account2.getInstance(mRootView.getActivity()).isCurrentAccount(roleId);
        if (currentRole && !Account2.getInstance(mRootView.getActivity()).hasCredentials()) {
            return;
        }
        a("getBattleInventroy",
                currentRole ? mModel.fetchInventoryPage(roleId)
                        : mModel.fetchInventory(roleId),
                response -> {
                    // On success the data goes to the view and a debug line is logged. hideLoading
                    // runs after success, failure and error.
                    if (response.isSuccess()) {
                        mRootView.showBattleInventory(response.getData());
                        Timber.d("MBCOMICS:getBattleInventory success!", new Object[0]);
                    }
                    mRootView.hideLoading();
                },
                (error) -> mRootView.hideLoading());
    }

    /**
     * No account or credential check is made before this request. A response shows the success or
     * the failure toast; an error only hides loading, with no toast. The trailing false is passed
     * to a along with the callbacks.
     */
    public void setInventoryShow(boolean flag) {
        a("setBattleInventoryShow",
                mModel.fetchInventoryStatus(flag),
                response -> {
                    if (response.isSuccess()) {
                        ToastUtils.showToast(mRootView.getActivity(), R.string.STRID_success);
                    } else {
                        ToastUtils.showToast(mRootView.getActivity(), R.string.STRID_failed);
                    }
                    mRootView.hideLoading();
                },
                (error) -> mRootView.hideLoading(), false);
    }

    public void refresh() {
        loadInventory();
    }

    @Subscriber
    public void onRoleChanged(ProgressEvent e) {
        if (e.progress == 2) {
            refresh();
        }
    }

    @Subscriber
    public void onSkinEditSuccess(PayloadEvent e) {
        // Only code 7 reloads the inventory; other payload codes are ignored.
        if (e.code == 7) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
