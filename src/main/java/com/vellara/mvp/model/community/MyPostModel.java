/*
 * Loads a page of topics of a given type through postMyTopicList and declares an empty pause hook.
 */
package com.vellara.mvp.model.community;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.community.contract.TopicListModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.TopicListResp;

import io.reactivex.Observable;

public class MyPostModel extends BaseModel implements TopicListModel {

    public MyPostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TopicListResp> requestTopicList( int type,int page) {
        // Passes type and page in that order. The Observable is returned unsubscribed, so the
        // request runs only when the caller subscribes.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postMyTopicList(type,page);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
