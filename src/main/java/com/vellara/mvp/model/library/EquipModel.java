/*
 * Model for WallpaperModel2 constructed with a null repository manager; the ON_PAUSE handler has
 * an empty body.
 */
package com.vellara.mvp.model.library;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.hero.WallpaperModel2;

import com.jess.arms.mvp.BaseModel;

public class EquipModel extends BaseModel implements WallpaperModel2 {

    protected EquipModel() {
        super(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
