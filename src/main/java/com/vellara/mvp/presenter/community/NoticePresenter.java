/*
 * Pages through notices ten at a time and keeps the next page in pageIndex. A first-page load also
 * marks notices read with type 0, and the view is told whether the page is the first.
 */
package com.vellara.mvp.presenter.community;

import app.community.contract.NoticeModel2;
import app.community.contract.NoticeView;

import com.jess.arms.mvp.BasePresenter;

import timber.log.Timber;

public class NoticePresenter extends BasePresenter<NoticeModel2, NoticeView> {

    /**
     * Set to offset + 1 after each successful load; for example, loading page 2 sets it to 3, and
     * failures leave it unchanged.
     */
    public int pageIndex = 0;

    public NoticePresenter(NoticeModel2 model, NoticeView rootView) {
        super(model, rootView);
    }

    public void refreshNotices() {
        loadNotices(0);
    }

    public void loadNextNotices() {
        loadNotices(pageIndex);
    }

    public void loadNotices(int offset) {
        a("getNotice", c_4.requestNotices(offset, 10), res -> {
            if (res.isSuccess()) {
                if (offset == 0) {
                    readAllNotices(0);
                }
                f.showNotices(offset == 0, res.getData().getDataList());
                pageIndex = offset + 1;
            }
        }, err -> {

        }, false);
    }

    public void readAllNotices(int nType) {
        Timber.d("MBCOMICS:ReadAllNotice!!", new Object[0]);
        // Reuses the loadNotices tag, and success calls showNoticeEmpty.
        a("getNotice", c_4.postNoticeRead(nType), res -> {
            if (res.isSuccess()) {
                f.showNoticeEmpty();
            }
        }, err -> {

        }, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
