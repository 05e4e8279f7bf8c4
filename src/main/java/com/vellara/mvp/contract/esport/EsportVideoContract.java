package com.vellara.mvp.contract.esport;

import app.esports.contract.VideoPlayerView;

/**
 * The match video screen's contract as its tab fragments see it.
 */
public interface EsportVideoContract {

    /**
     * The hosting activity: the player view that the tabs read the current video from and hand
     * the chosen video to.
     */
    interface View extends VideoPlayerView {
    }
}
