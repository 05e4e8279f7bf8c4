/*
 * Gathers what publishing needs: an upload token for a key, two ways to write a topic, and a list
 * of preferred languages. Both write methods pass their arguments through in order and add a
 * constant 1 as the last argument.
 */
package com.vellara.mvp.model.community;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.community.contract.QiniuModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.PreferLanListRep;
import com.vellara.mvp.model.entity.responses.QiniuTokenRep;

import io.reactivex.Observable;

public class PublishModel extends BaseModel implements QiniuModel {

    public PublishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QiniuTokenRep> requestQiniuToken(String key) {
        // Passes the key to getUploadToken and returns the token response unsubscribed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUploadToken(key);
    }
    @Override
    public Observable<BaseResponse> postTopicWithLocation(String title, String content, String tags, double longitude, double latitude, String city, String topicType) {
        // Forwards title, content, tags, the coordinates, city and topicType unchanged, then the
        // fixed 1, which callers cannot set.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicWrite(title, content, tags, longitude, latitude,city,topicType,1);
    }
    @Override
    public Observable<BaseResponse> postTopicWithMedia(String images, String content, String tags, int type, double longitude, double latitude, String city, String topicType) {
        // Differs from postTopicWithLocation in sending images and an int type in place of a
        // title, and in calling postTopicEdit.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postTopicEdit(images, content, tags, type, longitude, latitude,city,topicType,1);
    }

    @Override
    public Observable<PreferLanListRep> requestPreferLanguages() {
        // Takes no input from the caller: the endpoint always receives the literal "Test".
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postRecomPreLangs("Test");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
