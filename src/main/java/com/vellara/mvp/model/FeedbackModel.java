/*
 * Provides two requests for QiniuService. One fetches an upload token for a device token. The
 * other posts a feedback record carrying an error id, an encrypted token and two integer fields.
 * Both forward straight to ApiService and return its observables.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.QiniuService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.QiniuTokenRep;

import io.reactivex.Observable;

public class FeedbackModel extends BaseModel implements QiniuService {

    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QiniuTokenRep> getQiniuToken(String devcieToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUploadToken(devcieToken);
    }

    /**
     * version and user are passed as ints exactly as given, with no validation or range check
     * here.
     */
    @Override
    public Observable<BaseResponse> uploadImages(String dccErrId, String encryptToken, int version, int user) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postFeedback(dccErrId,
                        encryptToken,
                        version,
                        user
                );
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
