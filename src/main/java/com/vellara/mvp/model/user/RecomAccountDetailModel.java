/*
 * Recommended-account data source. It forwards a follow action and a location-based list fetch to
 * ApiService and returns their Observables unchanged. It also declares an empty pause hook.
 */
package com.vellara.mvp.model.user;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.follow.RecommendModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.RecomAccountListResp;

import io.reactivex.Observable;

public class RecomAccountDetailModel extends BaseModel implements RecommendModel {

    public RecomAccountDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse> followRecommended(int uid, int followType) {
        // Same postFollow request as the other follow models; uid comes before followType.
        return mRepositoryManager.a(ApiService.class).postFollow(uid, followType);
    }


    @Override
    public Observable<RecomAccountListResp> fetchNearbyAccounts(String lastUid, int curPage, int pageSize, double longitude, double latitude) {
        // Argument order must match postAccountRecommandList: lastUid, curPage, pageSize, then
        // longitude before latitude. Both coordinates are double, so swapping them would still
        // compile.
        return mRepositoryManager.a(ApiService.class).postAccountRecommandList(lastUid, curPage, pageSize, longitude, latitude);
    }

    /**
     * Runs when an observed lifecycle pauses, but the body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
