/*
 * Implements SettingContract with no requests of its own. The manager passed in is stored by
 * BaseModel as mRepositoryManager, but nothing in this class uses it.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.SettingContract;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class SettingModel extends BaseModel implements SettingContract {


    public SettingModel(IRepositoryManager manager) {
        super(manager);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
