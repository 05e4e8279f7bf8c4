/*
 * Presenter for writing and editing posts: it fetches an upload token, publishes a new post, edits
 * an existing one and loads suggested languages. Each of these sends one QiniuModel request to a,
 * together with a label and handlers. Successful responses go to the QiniuView, and a failed
 * publish or edit shows the server's message. The three fields are filled by
 * PublishPresenterMembersInjector after construction and are not read by this class.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.QiniuModel;
import app.community.contract.QiniuView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.PayloadEvent;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.v.PictureData;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

public class PublishPresenter extends BasePresenter<QiniuModel, QiniuView> {
    RxErrorHandler rxErrorHandler;
    f_2 appManager;
    Application application;

    public PublishPresenter(QiniuModel model, QiniuView view) {
        super(model, view);
    }

    public void requestQiniuToken(String fileName, PictureData data) {
        Timber.d("APPLOG: getQiNiuToken: fileName=" + fileName + " picture=" + data, new Object[0]);
        a("getQiniuToken",mModel.requestQiniuToken(fileName), rep -> {
            if (rep.isSuccess()) {
                Timber.d("APPLOG: getQiniuToken = " + rep.getData().token, new Object[0]);
                // fileName and the picture data are carried into the handler, so the view receives
                // them together with the token data from the same request.
                mRootView.showUploadToken(rep.getData(), data, fileName);
            }
        }, error->{
            Timber.d("APPLOG: getQiniuToken failed " + error.toString(), new Object[0]);
        });
    }

    public void publishPost(String caption, String source, String resources, double lat, double lon, String address, String city) {
        a("writePublish",mModel.postTopicWithLocation(caption, source, resources, lat, lon, address, city), response -> {
            if (response.isSuccess()) {
                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.STRID_success));
                // Success shows a message, posts PayloadEvent(1) on the default EventBus, then
                // calls J on the view, in that order.
                EventBus.getDefault().post(new PayloadEvent(1));
                mRootView.J();
            } else {
                mRootView.showMessage(response.getMsg());
            }
        }, error->{

        });
    }

    public void editPost(String caption, String source, String resources, int topicId, double lat, double lon, String address, String city) {
        a("editPublish",mModel.postTopicWithMedia(caption, source, resources, topicId, lat, lon, address, city), response -> {
            if (response.isSuccess()) {
                mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.STRID_success));
                // Editing posts PayloadEvent(5) with the edited topic id boxed as an Integer,
                // instead of the single-argument event used after publishing.
                EventBus.getDefault().post(new PayloadEvent(5, Integer.valueOf(topicId)));
                mRootView.J();
            } else {
                mRootView.showMessage(response.getMsg());
            }
        }, error->{

        });
    }

    public void loadRecommendLanguages() {
        a("getLanguageRecommend",mModel.requestPreferLanguages(), rep -> {
            if (rep.isSuccess()) {
                Timber.d("APPLOG: LAN SIZE = " + rep.getData().getDataList().size(), new Object[0]);
                // Only the data list reaches the view; a failed response sends nothing to it.
                mRootView.showPreferLanguages(rep.getData().getDataList());
            }
        }, error->{

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
