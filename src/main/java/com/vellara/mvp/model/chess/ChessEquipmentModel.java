/*
 * A model with no requests of its own. It is built with a null repository manager and declares
 * only a pause hook whose body is empty.
 */
package com.vellara.mvp.model.chess;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.home.contract.MainTabModel;

import com.jess.arms.mvp.BaseModel;

public class ChessEquipmentModel extends BaseModel implements MainTabModel {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

    protected ChessEquipmentModel() {
        super(null);
    }

}
