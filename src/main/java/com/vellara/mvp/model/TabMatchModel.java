/*
 * Implements ChannelListModel without any requests.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.ChannelListModel;

import com.jess.arms.mvp.BaseModel;

public class TabMatchModel extends BaseModel implements ChannelListModel {

    /**
     * The protected constructor gives BaseModel a null repository manager.
     */
    protected TabMatchModel() {
        super(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
