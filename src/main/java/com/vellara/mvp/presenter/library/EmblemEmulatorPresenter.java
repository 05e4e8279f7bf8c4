/*
 * Presenter pairing VoiceModel2 with an untyped Object view; it adds no logic and uses
 * BasePresenter's no-argument constructor.
 */
package com.vellara.mvp.presenter.library;

import app.hero.VoiceModel2;

import com.jess.arms.mvp.BasePresenter;

public class EmblemEmulatorPresenter extends BasePresenter<VoiceModel2, Object> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
