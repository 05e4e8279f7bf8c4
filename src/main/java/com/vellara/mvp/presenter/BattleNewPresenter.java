/*
 * Presenter for the role screen. It loads the current role's details and the account's role list,
 * and the view shows both. A refresh is triggered by calling refreshRoles directly or by two
 * event-bus events: a ProgressEvent with progress 2, or a TypeEvent with type 2 when Account2
 * holds credentials. loadRoleBaseInfo picks between two model requests based on roleId. Both
 * loaders end by hiding the loading state, except when the role info load returns early.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.RoleService;
import app.channel.RoleView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.event.ProgressEvent;
import com.vellara.app.event.TypeEvent;
import com.vellara.app.localData.Account2;

import timber.log.Timber;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class BattleNewPresenter extends BasePresenter<RoleService, RoleView> {
    RxErrorHandler rxErrorHandler;
    AppManager appManager;
    Application application;
    /**
     * Public and read on every refresh, so it must hold the intended role before refreshRoles
     * runs; until then it is 0.
     */
    public int roleId = 0;

    public BattleNewPresenter(RoleService model, RoleView rootView) {
        super(model, rootView);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Called by the event bus for each posted ProgressEvent; only progress 2 causes a refresh, and
     * other values are ignored.
     */
    @Subscriber
    public void onRoleChanged(ProgressEvent evt) {
        if (2 == evt.progress) {
            refreshRoles();
        }
    }

    /**
     * For a TypeEvent of type 2, refreshes only when Account2 reports stored credentials. Without
     * credentials the event does nothing, including the role list load.
     */
    @Subscriber
    public void onMainTabSelected(TypeEvent typeEvent) {
        if (2 == typeEvent.type) {
            if (Account2.getInstance(mRootView.getActivity()).hasCredentials()) {
                refreshRoles();
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
    }


    /**
     * When isCurrentAccount(roleId) is true it needs credentials and uses getRoleDetail; otherwise
     * it calls getRoleInfo with no credential check. For example, roleId 0 with isCurrentAccount
     * false goes straight to getRoleInfo(0).
     */
    private void loadRoleBaseInfo() {
        boolean overseas = Account2.getInstance(mRootView.getActivity()).isCurrentAccount(roleId);
        // Returns before any request, so hideLoading is not called on this path.
        if(overseas && !Account2.getInstance(mRootView.getActivity()).hasCredentials()){
            return;
        }
        a("getRoleBaseInfo",
                overseas ? mModel.getRoleDetail(roleId) : mModel.getRoleInfo(roleId),
                resp -> {
                    if (resp.isSuccess()) {
                        mRootView.showRoleInfo(resp.getData().role);
                    } else {
                        // A rejected response keeps the role info already on screen and only
                        // passes the message to d_2 as ClientError code 6.
                        d_2.f().a(new c_2("ClientError", 6, resp.getMsg()));
                    }
                    // hideLoading runs after both branches; the error callback also hides it, so
                    // every answered request clears loading.
                    mRootView.hideLoading();
                },
                e -> mRootView.hideLoading(),
                false);
    }

    /**
     * Loads the role list with no credential check, unlike loadRoleBaseInfo.
     */
    public void loadAccountRoles() {
        a("loadAccountRoles",
                mModel.getRoleList(),
                resp -> {
                    if (resp.isSuccess()) {
                        mRootView.showRoleList(resp.getData().getRoles());
                    } else {
                        // A rejected response clears the list by passing null, so showRoleList
                        // must accept null. The ArrayList cast fixes which showRoleList signature
                        // receives it.
                        mRootView.showRoleList((ArrayList) null);
                        d_2.f().a(new c_2("ClientError", 9, resp.getMsg()));
                    }
                    mRootView.hideLoading();
                },
                e -> {
                    mRootView.hideLoading();
                    Timber.d("MBCOMICS: loadAccountRoles Failed!");
                },
                false);
    }

    /**
     * loadRoleBaseInfo may return without sending a request, but loadAccountRoles always runs
     * afterwards.
     */
    public void refreshRoles() {
        loadRoleBaseInfo();
        loadAccountRoles();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
