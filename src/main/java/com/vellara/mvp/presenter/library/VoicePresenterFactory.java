/*
 * Static helper that passes a DownloadModel and a VoicePlayerView to the VoicePresenter
 * constructor, returning a new presenter on each call.
 */
package com.vellara.mvp.presenter.library;

import app.hero.DownloadModel;
import app.hero.VoicePlayerView;


public final class VoicePresenterFactory {

    public static VoicePresenter create(DownloadModel model, VoicePlayerView rootView) {
        return new VoicePresenter(model,rootView);
    }
}
