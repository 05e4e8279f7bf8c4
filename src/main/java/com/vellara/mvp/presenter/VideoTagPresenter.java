/*
 * Pages through a tagged video list in pages of 20, keeping the last loaded page number in
 * currentPage. loadPage fetches a given page and passes true as the first argument of
 * showHomeStatus and showHomeList. loadNextPage fetches currentPage + 1 and passes false.
 * Responses with isSuccess false and request errors both send a "ClientError" c_2 with code 1 to
 * d_2.f().a; errors call M on f first.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.HomeListView;
import app.channel.HomeVideoService;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VideoTagPresenter extends BasePresenter<HomeVideoService, HomeListView> {
    RxErrorHandler errorHandler;
    Application application;
    f_2 appManager;
    /**
     * Changes only in a success callback, so a loadNextPage call made before the previous response
     * arrives asks for the same page again.
     */
    public int currentPage = 0;
    public int tagType = 2;

    public VideoTagPresenter(HomeVideoService model, HomeListView rootView) {
        super(model, rootView);
    }

    @Override
    public void a() {
        super.a();
    }

    /**
     * Empty hooks that run only if this object is added as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadPage(int page) {
        Timber.d("MBCOMICS:  load page = " + currentPage);
        a("getHomeVideoList",
                ((HomeVideoService) c_4).getHomeVideoList(page, 20, tagType),
                resp -> {
                    // Called for every response, before the success check.
                    f.showHomeStatus(true);
                    if (resp.isSuccess()) {
                        // Set to the requested page rather than incremented. For example,
                        // loadPage(0) followed by loadNextPage requests page 1 and then leaves
                        // currentPage at 1.
                        currentPage = page;
                        f.showHomeList(
                                true,
                                resp.getData().getVideoList()
                        );
                    } else {
                        d_2.f().a(
                                new c_2(
                                        "ClientError",
                                        1,
                                        resp.getMsg()
                                )
                        );
                    }
                },
                error -> {
                    f.M();
                    d_2.f().a(
                            new c_2(
                                    "ClientError",
                                    1,
                                    error.getMessage()
                            )
                    );
                }
        );
    }

    public void loadNextPage() {
        Timber.d("MBCOMICS:  load page = " + (currentPage + 1));
        a("loadnextPageData",
                ((HomeVideoService) c_4).getHomeVideoList(currentPage + 1, 20, tagType),
                resp -> {
                    Timber.d(resp.getCode());
                    f.showHomeStatus(false);
                    if (resp.isSuccess()) {
                        // Example: with currentPage at 3, the request asks for page 4, and
                        // currentPage becomes 4 here.
                        currentPage++;
                        f.showHomeList(
                                false,
                                resp.getData().getVideoList()
                        );
                    } else {
                        d_2.f().a(new c_2("ClientError", 1, resp.getMsg()));
                    }
                },
                error -> {
                    f.M();
                    d_2.f().a(new c_2("ClientError", 1, error.getMessage()));
                }
        );
    }
}
