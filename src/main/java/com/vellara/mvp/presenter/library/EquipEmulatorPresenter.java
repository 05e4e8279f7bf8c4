/*
 * Presenter pairing WallpaperCategoryModel with an untyped Object view; it adds no logic and uses
 * BasePresenter's no-argument constructor.
 */
package com.vellara.mvp.presenter.library;

import app.hero.WallpaperCategoryModel;

import com.jess.arms.mvp.BasePresenter;

public class EquipEmulatorPresenter extends BasePresenter<WallpaperCategoryModel, Object> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
