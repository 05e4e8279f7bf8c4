/*
 * Recommend-page model that only passes the repository manager to BaseModel and has an empty pause
 * hook.
 */
package com.vellara.mvp.model.user;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.follow.RecommendPageModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class UserModel extends BaseModel implements RecommendPageModel {

    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs when an observed lifecycle pauses, but nothing is done here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
