/*
 * User-profile data source. Each method forwards to one ApiService request and returns that
 * Observable unchanged: setting the follow state, cancelling a follow, and fetching a short
 * profile. It also declares an empty pause hook.
 */
package com.vellara.mvp.model.user;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.follow.UserProfileModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.UserSimpleResp;

import io.reactivex.Observable;

public class UserHomePageModel extends BaseModel implements UserProfileModel {

    public UserHomePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> setFollowState(int uid, int followType) {
        // Goes to postFollow with uid then followType; both are int, so the order is not checked
        // by the compiler.
        return mRepositoryManager.a(ApiService.class).postFollow(uid, followType);
    }


    @Override
    public Observable<BaseResponse> cancelFollow(int uid) {
        // cancelFollow is sent as postLike2Other with only the uid.
        return mRepositoryManager.a(ApiService.class).postLike2Other(uid);
    }


    @Override
    public Observable<UserSimpleResp> fetchUserSimple(int uid) {
        // The short profile comes from fetchMyPage for the given uid.
        return mRepositoryManager.a(ApiService.class).fetchMyPage(uid);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
