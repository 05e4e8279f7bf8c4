/*
 * A model that passes null to BaseModel, so it has no repository manager and makes no requests.
 * Its only member apart from the constructor is an empty pause hook.
 */
package com.vellara.mvp.model.chess;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.home.contract.HomeModel;

import com.jess.arms.mvp.BaseModel;

public class ChessHotLineUpModel extends BaseModel implements HomeModel {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

    protected ChessHotLineUpModel() {
        super(null);
    }

}
