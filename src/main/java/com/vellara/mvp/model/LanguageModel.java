package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.LanguageContract;

import com.jess.arms.mvp.BaseModel;

/**
 * Model with no remote calls; it is built with a null repository manager.
 */
public class LanguageModel extends BaseModel implements LanguageContract {

    /**
     * Passes null upward, so mRepositoryManager must never be used in this class.
     */
    protected LanguageModel() {
        super(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}
