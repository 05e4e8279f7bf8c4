/*
 * Holds the repository manager it is given and defines no requests. Its pause hook has an empty
 * body.
 */
package com.vellara.mvp.model.community;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.community.contract.SearchModel2;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * <p>贴子
 */
public class TopicModel extends BaseModel implements SearchModel2 {

    public TopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

}
