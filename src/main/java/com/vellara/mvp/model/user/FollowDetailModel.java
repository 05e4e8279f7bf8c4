/*
 * Follow-list data source. It maps follow, unfollow and list-fetch calls one-to-one onto
 * ApiService requests and returns their Observables unchanged. It also declares an empty pause
 * hook.
 */
package com.vellara.mvp.model.user;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.follow.FollowListModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.FollowListResp;

import io.reactivex.Observable;

public class FollowDetailModel extends BaseModel implements FollowListModel {

    public FollowDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse> followUser(int uid, int followType) {
        // uid and followType go to postFollow in that order; both are int, so swapping them would
        // compile without warning.
        return mRepositoryManager.a(ApiService.class).postFollow(uid, followType);
    }

    @Override
    public Observable<FollowListResp> fetchFollowList(int accountId, String cursor, int size, int listType) {
        // Passes accountId, cursor, size and listType straight to postFollowList; the cursor
        // string goes through as given.
        return mRepositoryManager.a(ApiService.class).postFollowList(accountId, cursor, size, listType);
    }

    /**
     * Runs when an observed lifecycle pauses, but the body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

    @Override
    public Observable<BaseResponse> unfollowUser(int uid) {
        // Unfollow is carried out by postFansRemove with the uid alone.
        return mRepositoryManager.a(ApiService.class).postFansRemove(uid);
    }
}
