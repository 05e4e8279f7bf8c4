/*
 * Search model with no requests of its own: it hands the repository manager to BaseModel and
 * implements SearchModel2 without adding any methods.
 */
package com.vellara.mvp.model.search;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.search.SearchModel2;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class SearchAllModel extends BaseModel implements SearchModel2 {

    public SearchAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs when an observed lifecycle pauses, but the body is empty, so pausing does no work here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
