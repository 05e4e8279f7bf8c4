/*
 * Implements ChannelDetailModel with no requests of its own. It only passes its repository manager
 * to BaseModel and has an empty ON_PAUSE hook.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.ChannelDetailModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class MatchDetailActModel extends BaseModel implements ChannelDetailModel {

    public MatchDetailActModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
