/*
 * Serves AccountBindService by forwarding each call to a matching ApiService endpoint. Arguments
 * are passed in the order received, and the Retrofit observable is returned without mapping or
 * caching. The class keeps no state beyond the inherited repository manager and does not enforce
 * any order between listing, binding and checking links.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.AccountBindService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.AccountLinkListRep;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.MLBBBindRep;

import io.reactivex.Observable;

public class AccountBindingActModel extends BaseModel implements AccountBindService {

    public AccountBindingActModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Takes no caller input and sends the fixed literal "Test" to accountList.
     */
    @Override
    public Observable<AccountLinkListRep> getAccountLinkList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .accountList("Test");
    }

    /**
     * Parameters are positional: deviceToken, pcode, verifyCode, accountCode and version reach
     * mlbbbind in exactly this order. Swapping two String parameters would still compile but would
     * send the wrong fields.
     */
    @Override
    public Observable<MLBBBindRep> bindMlbbAccount(String deviceToken, String pcode, String verifyCode, String accountCode, String version) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .mlbbbind(
                        deviceToken,
                        pcode,
                        verifyCode,
                        accountCode,
                        version
                );
    }

    /**
     * Routes to the unbindAccount endpoint with verifyCode and then version, and yields a plain
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse> getAccountLinkStatus(String verifyCode, String version) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .unbindAccount(
                        verifyCode,
                        version
                );
    }

    /**
     * Sends deviceToken, pcode, serverId and version to bind2Account in that order.
     */
    @Override
    public Observable<BaseResponse> submitAccountLink(String deviceToken, String pcode, String serverId, String version) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .bind2Account(
                        deviceToken,
                        pcode,
                        serverId,
                        version
                );
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
