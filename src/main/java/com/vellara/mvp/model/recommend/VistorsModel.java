/*
 * Model behind the VisitorModel contract that lists a user's visitors and clears visitor records,
 * delegating both to ApiService. It keeps no state, so either call can come first.
 */
package com.vellara.mvp.model.recommend;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.friends.VisitorModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.VistorListResp;
import com.vellara.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class VistorsModel extends BaseModel implements VisitorModel {
    public VistorsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VistorListResp> getVisitors(int userId, String roomId, int direction) {
        // userId, roomId and direction are forwarded unchanged, the same argument shape
        // LikeYouModel uses for its like list.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postVisitorList(userId, roomId, direction);
    }

    @Override
    public Observable<BaseResponse> clearVisitors(int checkUid, int targetUid) {
        // checkUid and targetUid are passed in that order to ApiService.clearVisitors, and the
        // BaseResponse is returned unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).clearVisitors(checkUid, targetUid);
    }

    /**
     * Marked to run on ON_PAUSE when this model observes a lifecycle. The body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
