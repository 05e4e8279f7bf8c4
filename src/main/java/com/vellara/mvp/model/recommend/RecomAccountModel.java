/*
 * Model for the AccountRecommendModel contract. It adds no request methods, only the
 * repository-backed constructor and an empty ON_PAUSE hook.
 */
package com.vellara.mvp.model.recommend;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.friends.AccountRecommendModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class RecomAccountModel extends BaseModel implements AccountRecommendModel {
    public RecomAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Called on ON_PAUSE when this model observes a lifecycle. It does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
