/*
 * Loads pages of official news of one type, ten items per request, using a string cursor. Cursor
 * "0" marks the first page, and both refresh and the PageEvent subscriber reload from it.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.OfficialNewsService;
import app.channel.OfficialNewsView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.PageEvent;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class NewsPresenter extends BasePresenter<OfficialNewsService, OfficialNewsView> {

    /**
     * Sent with each request and matched against PageEvent.page to decide which presenter
     * refreshes.
     */
    public int newsType;

    public NewsPresenter(OfficialNewsService model, OfficialNewsView rootView) {

        super(model, rootView);
    }

    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;

    public void loadNews(String cursor) {
        Timber.d("MBCOMICS:cursor = " + cursor);
        a("getOfficalNews",
                c_4.getOfficialNews(cursor, 10, newsType),
                resp -> {
                    if (resp.isSuccess()) {
                        // The first argument is true only for cursor "0", so the view can tell a
                        // first page from a later one. A reply that is not successful shows
                        // nothing.
                        f.showOfficialNews("0".equals(cursor), resp.getData().getDataList());
                    }
                },
                e -> {
                    f.hideLoading();
                });
    }

    public void refresh() {
        loadNews("0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscriber
    public void onRefresh(PageEvent event) {
        // Every NewsPresenter subscribed to PageEvent receives each event, and only the one whose
        // newsType equals event.page reloads.
        if (event.page == newsType) {
            refresh();
        }
    }
}
