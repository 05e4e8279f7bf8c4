/*
 * Model behind the TeammateModel contract that searches teammates and sends teammate invites
 * through ApiService. The search is paged by a cursor string plus a page size. Both methods return
 * the Retrofit Observable as it is, with no mapping or error handling here.
 */
package com.vellara.mvp.model.recommend;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.friends.TeammateModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.TeammateListResp;
import com.vellara.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class TeammateMatchModel extends BaseModel implements TeammateModel {
    public TeammateMatchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TeammateListResp> getTeammates(String cursor, int pageSize, String client, int gameServer, String gameType,
                                                     String teamType, String sort) {
        // The seven search filters are forwarded in the same order they arrive, so the parameter
        // order here must match postSearchTeammate's signature.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postSearchTeammate(cursor, pageSize, client, gameServer, gameType, teamType, sort);
    }

    @Override
    public Observable<BaseResponse> sendTeammateInvite(int inviterId) {
        // Sends an invite for inviterId and returns the plain BaseResponse unchanged, so the
        // caller must check the result itself.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendTeammateInvite(inviterId);
    }

    /**
     * Marked to run on ON_PAUSE when this model observes a lifecycle. It does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
