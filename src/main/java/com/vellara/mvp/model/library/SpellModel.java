/*
 * Model for the RecordModel contract whose protected constructor passes null to BaseModel and
 * whose pause handler is empty.
 */
package com.vellara.mvp.model.library;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.hero.RecordModel;

import com.jess.arms.mvp.BaseModel;

public class SpellModel extends BaseModel implements RecordModel {

    protected SpellModel() {
        super(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
