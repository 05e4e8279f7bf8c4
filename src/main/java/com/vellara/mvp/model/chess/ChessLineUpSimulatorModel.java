/*
 * Declares no requests and is built with a null repository manager. The protected constructor
 * limits creation to subclasses and code in the same package.
 */
package com.vellara.mvp.model.chess;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.home.contract.SplashModel;

import com.jess.arms.mvp.BaseModel;

public class ChessLineUpSimulatorModel extends BaseModel implements SplashModel {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

    protected ChessLineUpSimulatorModel() {
        super(null);
    }

}
