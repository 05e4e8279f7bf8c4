/*
 * Follow-page model that only passes the repository manager to BaseModel and has an empty pause
 * hook.
 */
package com.vellara.mvp.model.user;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.contract.follow.FollowPageModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class FollowModel extends BaseModel implements FollowPageModel {

    public FollowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs when an observed lifecycle pauses, but its body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
