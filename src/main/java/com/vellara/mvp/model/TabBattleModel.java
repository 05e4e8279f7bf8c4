/*
 * Implements TabBattleContract without any requests of its own.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.TabBattleContract;

import com.jess.arms.mvp.BaseModel;

public class TabBattleModel extends BaseModel implements TabBattleContract {

    /**
     * The protected constructor passes null to BaseModel, leaving mRepositoryManager null.
     */
    protected TabBattleModel() {
        super(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }
}
