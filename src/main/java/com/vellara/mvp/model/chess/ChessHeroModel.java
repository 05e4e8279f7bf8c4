/*
 * Holds no repository manager, since it passes null to BaseModel, and defines no requests. Its
 * pause hook has an empty body.
 */
package com.vellara.mvp.model.chess;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.home.contract.MainNewsModel;

import com.jess.arms.mvp.BaseModel;

public class ChessHeroModel extends BaseModel implements MainNewsModel {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

    protected ChessHeroModel() {
        super(null);
    }

}
