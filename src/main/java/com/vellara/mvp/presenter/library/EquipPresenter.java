/*
 * Presenter pairing WallpaperModel2 with VoiceView; it adds no logic and relies on BasePresenter's
 * no-argument constructor.
 */
package com.vellara.mvp.presenter.library;

import app.hero.WallpaperModel2;
import app.hero.VoiceView;

import com.jess.arms.mvp.BasePresenter;

public class EquipPresenter extends BasePresenter<WallpaperModel2, VoiceView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
