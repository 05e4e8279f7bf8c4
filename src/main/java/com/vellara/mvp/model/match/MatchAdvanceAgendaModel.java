/*
 * Model that adds no behavior: it passes its repository manager to BaseModel and declares
 * ShareModel without adding methods of its own.
 */
package com.vellara.mvp.model.match;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.settings.ShareModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class MatchAdvanceAgendaModel extends BaseModel implements ShareModel {

    public MatchAdvanceAgendaModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Empty pause callback that runs only if this model is registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}
