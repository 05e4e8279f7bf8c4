/*
 * Serves role data for RoleService: a role list and two per-role lookups keyed by an int id.
 * getRoleDetail and getRoleInfo return the same RoleBaseResp type but call different endpoints,
 * postOtherRoleOfAccount and postRoleOfAccount.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.RoleService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.RoleBaseResp;
import com.vellara.mvp.model.entity.responses.RolesListResp;

import io.reactivex.Observable;

public class TabBattleNewModel extends BaseModel implements RoleService {

    public TabBattleNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Makes the same postMLAccountRoles call, with the same literal, as
     * PlayerSelectModel.getRoleList.
     */
    @Override
    public Observable<RolesListResp> getRoleList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postMLAccountRoles("");
    }

    /**
     * roleId is forwarded as is. Choosing this method over getRoleInfo decides which endpoint
     * answers.
     */
    @Override
    public Observable<RoleBaseResp> getRoleDetail(int roleId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postOtherRoleOfAccount(roleId);
    }

    @Override
    public Observable<RoleBaseResp> getRoleInfo(int roleId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postRoleOfAccount(roleId);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}
