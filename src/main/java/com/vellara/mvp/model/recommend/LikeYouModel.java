/*
 * Model behind the LikesModel contract that fetches the list of users who liked someone by passing
 * its arguments straight to ApiService.postLikeList.
 */
package com.vellara.mvp.model.recommend;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.friends.LikesModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.entity.responses.LikesListResp;
import com.vellara.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class LikeYouModel extends BaseModel implements LikesModel {
    public LikeYouModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<LikesListResp> getLikesList(int userId, String roomId, int direction) {
        // userId, roomId and direction pass through unchanged, and the Observable sends the
        // request only once it is subscribed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postLikeList(userId, roomId, direction);
    }

    /**
     * Marked to run on ON_PAUSE when this model observes a lifecycle. The body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
