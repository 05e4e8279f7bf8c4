/*
 * Model for WallpaperCategoryModel that gives BaseModel a null repository manager and reacts to
 * pause with an empty method.
 */
package com.vellara.mvp.model.library;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.hero.WallpaperCategoryModel;

import com.jess.arms.mvp.BaseModel;

public class EquipEmulatorModel extends BaseModel implements WallpaperCategoryModel {

    protected EquipEmulatorModel() {
        super(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
