/*
 * Implements HomeModel and defines no requests.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.HomeModel;

import com.jess.arms.mvp.BaseModel;

public class TabHomeModel extends BaseModel implements HomeModel {

    /**
     * Passes null to BaseModel, so this instance has no repository manager.
     */
    protected TabHomeModel() {
        super(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}
