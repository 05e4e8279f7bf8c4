/*
 * Model that adds no behavior: it forwards the repository manager to BaseModel and declares
 * SearchModel2 without adding methods of its own.
 */
package com.vellara.mvp.model.match;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.settings.SearchModel2;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class TeamDetailModel extends BaseModel implements SearchModel2 {

    public TeamDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Empty pause callback that runs only while this model observes a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}
