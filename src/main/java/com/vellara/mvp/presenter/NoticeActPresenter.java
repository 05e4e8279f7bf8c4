/*
 * Binds a NoticeContract model to a NoticeView with no behaviour of its own; onDestroy only defers
 * to super.
 */
package com.vellara.mvp.presenter;

import app.channel.NoticeContract;
import app.channel.NoticeView;

import com.jess.arms.mvp.BasePresenter;

public class NoticeActPresenter extends BasePresenter<NoticeContract, NoticeView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
