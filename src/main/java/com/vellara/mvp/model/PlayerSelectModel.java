/*
 * Returns the role list for PlayerSelectContract by calling postMLAccountRoles with a fixed
 * literal. TabBattleNewModel.getRoleList makes the identical call, so both models send the same
 * request and get the same response type.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.PlayerSelectContract;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.RolesListResp;

import io.reactivex.Observable;

public class PlayerSelectModel extends BaseModel implements PlayerSelectContract {

    public PlayerSelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<RolesListResp> getRoleList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postMLAccountRoles("");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
