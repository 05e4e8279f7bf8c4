/*
 * Requests the detail of one video by videoId and passes the data to showVideoDetail. A response
 * with isSuccess false sends a c_2 built from "ClientError", 12 and the response message to
 * d_2.f().a. Request errors are only logged.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.VideoDetailService;
import app.channel.VideoDetailView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VideoDetailActPresenter extends BasePresenter<VideoDetailService, VideoDetailView> {
    RxErrorHandler errorHandler;
    Application application;
    f_2 appManager;
    public String title;
    public String description;
    /**
     * Must be set before loadVideoDetail, which reads it at call time.
     */
    public int videoId;

    public VideoDetailActPresenter(VideoDetailService model, VideoDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadVideoDetail() {
        // Only -1 skips the request; an unset int field holds 0, which is still sent.
        if (videoId == -1) return;
        a("loadVideDetail",
                c_4.getVideoDetail(videoId),
                resp -> {
                    // Logged for every response, including ones whose isSuccess is false.
                    Timber.d("MBCOMICS: loadVideDetail success");
                    if (resp.isSuccess()) {
                        f.showVideoDetail(resp.getData());
                    } else {
                        d_2.f().a(
                                new c_2(
                                        "ClientError",
                                        12,
                                        resp.getMsg()
                                )
                        );
                    }
                },
                error -> {
                    Timber.d("MBCOMICS: loadVideDetail failed" + error.getMessage());
                }
        );
    }
}
