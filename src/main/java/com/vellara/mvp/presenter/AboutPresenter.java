/*
 * Presenter that asks the version model for the current version and shows it on the view.
 * checkVersion is its only request; a successful response goes to showVersion, and an error is
 * passed to d_2 and shown as a message.
 */
package com.vellara.mvp.presenter;

import app.channel.VersionService;
import app.channel.VersionView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;

public class AboutPresenter extends BasePresenter<VersionService, VersionView> {

    public AboutPresenter(VersionService model, VersionView rootView) {
        super(model, rootView);
    }

    public void checkVersion() {
        a("versionUpdate",
                mModel.getVersion(),
                rep -> {
                    // A response that is not successful is dropped with no message, so only the
                    // error callback reaches the user.
                    if(rep.isSuccess()) {
                        mRootView.showVersion(rep.getData());
                    }
                },
                throwable -> {
                    // The throwable's message goes first to d_2 as a "ClientError" entry with code
                    // 10, then the same text is shown; getMessage can be null for throwables built
                    // without a message.
                    d_2.f().a(new c_2("ClientError", 10, throwable.getMessage()));
                    mRootView.showMessage(throwable.getMessage());
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
