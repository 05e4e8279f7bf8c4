/*
 * Model bound to ProfileModel that keeps no repository manager. Its protected constructor passes
 * null to BaseModel, so only subclasses or code in this package can create it.
 */
package com.vellara.mvp.model.match;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.settings.ProfileModel;

import com.jess.arms.mvp.BaseModel;

public class MatchAdvanceDataModel extends BaseModel implements ProfileModel {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

    protected MatchAdvanceDataModel() {
        super(null);
    }
}
