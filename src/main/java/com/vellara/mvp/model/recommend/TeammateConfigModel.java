/*
 * Model behind the MatchOptionModel contract that loads the teammate-matching option set from
 * ApiService.postSearchOption.
 */
package com.vellara.mvp.model.recommend;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.friends.MatchOptionModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.entity.responses.MatchOptionRep;
import com.vellara.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class TeammateConfigModel extends BaseModel implements MatchOptionModel {
    public TeammateConfigModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Marked to run on ON_PAUSE when this model observes a lifecycle. The body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

    @Override
    public Observable<MatchOptionRep> getMatchOptions() {
        // The argument is always the fixed string "test", so callers cannot change what is sent.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postSearchOption("test");
    }
}
