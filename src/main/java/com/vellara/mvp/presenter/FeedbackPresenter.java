/*
 * Feedback presenter. It fetches an upload token for the view and sends feedback text, contact
 * phone, type and source through the model. The view shows either the token, a status message, or
 * closes after a successful send.
 */
package com.vellara.mvp.presenter;

import app.channel.QiniuService;
import app.channel.QiniuTokenView;

import com.jess.arms.mvp.BasePresenter;
import com.vellara.mobile.R;

import timber.log.Timber;

/**
 * 反馈意见 Presenter
 */
public class FeedbackPresenter extends BasePresenter<QiniuService, QiniuTokenView> {
    /**
     * Has no initializer, so it starts at 0. Like feedbackSource, it is read when sendFeedback
     * runs, so both must be set before sending.
     */
    public int feedbackType;
    public int feedbackSource = 0;
    public FeedbackPresenter(QiniuService model, QiniuTokenView rootView) {
        super(model, rootView);
    }

    /**
     * Requests a token for qTag. Only a successful response reaches showQiniuToken; a rejected
     * response is dropped and errors are only logged at debug level.
     */
    public void fetchQiniuToken(String qTag) {
        a("getQiniuToken",
                mModel.getQiniuToken(qTag),
                rep -> {
                    if (rep.isSuccess()) {
                        Timber.d("MBCOMICS: getQiniuToken success");
                        mRootView.showQiniuToken(rep.getData());
                    }
                },
                e -> {
                    Timber.d("MBCOMICS: getQiniuToken failed " + e.toString());
                });
    }

    /**
     * Sends content and phone with the current type and source. The view closes only on success; a
     * rejected send shows the server message, and a request error shows the generic failed string.
     */
    public void sendFeedback(String content, String phone) {
        a("sendFeedBack",
                mModel.uploadImages(content, phone, feedbackType, feedbackSource),
                rep -> {
                    if (rep.isSuccess()){
                        mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.STRID_success));
                        mRootView.close();
                    }else {
                        mRootView.showMessage(rep.getMsg());
                    }


                },
                e -> {
                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.STRID_failed));
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
