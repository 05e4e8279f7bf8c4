/*
 * Loads the account's role list and passes it to showRoleList on f, either when called directly or
 * when a ProgressEvent arrives through org.simple.eventbus. The request goes through the inherited
 * a call with the tag "loadAccountRoles" and two callbacks. A successful response passes the roles
 * on. An unsuccessful one passes null and sends a c_2 built from "ClientError", 9 and the response
 * message to d_2.f().a. A failed request is only logged.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.PlayerSelectContract;
import app.channel.RoleListView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.event.ProgressEvent;
import com.vellara.mvp.model.entity.player.RoleData;

import timber.log.Timber;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class PlayerSelectPresenter extends BasePresenter<PlayerSelectContract, RoleListView> {
    RxErrorHandler errorHandler;
    Application application;
    f_2 appManager;
    public ArrayList<RoleData> roles;

    public PlayerSelectPresenter(PlayerSelectContract model, RoleListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs for each ProgressEvent posted on org.simple.eventbus once this presenter is registered
     * there.
     */
    @Subscriber
    public void onMainTabSelected(ProgressEvent progress) {
        // Only the tab with index 1 reloads the roles
        if (progress.progress != 1) return;
        loadRoles();
    }


    public void loadRoles() {
        a("loadAccountRoles",
                c_4.getRoleList(),
                resp -> {
                    if(resp.isSuccess()  ){
                        f.showRoleList(resp.getData().getRoles());
                    }else{
                        // On failure showRoleList receives null, not an empty list, so that method
                        // must accept null.
                        f.showRoleList(null);
                        d_2.f().a(
                                new c_2(
                                        "ClientError",
                                        9,resp.getMsg()
                                )
                        );
                    }
                },
                error-> Timber.d("MBCOMICS: loadAccountRoles Failed!")
        );
    }

}
