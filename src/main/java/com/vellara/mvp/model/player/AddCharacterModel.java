/*
 * Implements LoginModel's four sign-in and registration calls by forwarding each to the ApiService
 * obtained from the repository manager. Each method first looks up the value stored under the key
 * "sp_firebase_cloud_messaging" and adds it as the last request argument. Because the lookup
 * happens on every call, a newly stored value is used at once. Each method returns the service's
 * Observable without subscribing, so the caller chooses when the request runs and on which thread.
 */
package com.vellara.mvp.model.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.login.LoginModel;

import com.jess.arms.e.j;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.app.App;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.LoginRep;

import io.reactivex.Observable;

public class AddCharacterModel extends BaseModel implements LoginModel {

    public AddCharacterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

    @Override
    public Observable<LoginRep> loginByPassword(String phone, String password, String mName, String invite) {
        String token = j.a(App.getApplication()).b("sp_firebase_cloud_messaging");
        return mRepositoryManager.a(ApiService.class).loginUseMiscData(phone, password, mName, invite, token);
    }

    @Override
    public Observable<LoginRep> loginByCode(String phone, String code, String mName, String invite) {
        // The code goes in the same argument slot that loginByPassword uses for the password.
        String token = j.a(App.getApplication()).b("sp_firebase_cloud_messaging");
        return mRepositoryManager.a(ApiService.class).loginUseActDeviceId(phone, code, mName, invite, token);
    }

    @Override
    public Observable<LoginRep> registerByPhone(String phone, String password, String code, String mName, String invite) {
        String token = j.a(App.getApplication()).b("sp_firebase_cloud_messaging");
        // Registration also sends a fixed 1 between invite and token, and its meaning lies with
        // ApiService.
        return mRepositoryManager.a(ApiService.class).login(phone, password, code, mName, invite, 1, token);
    }

    @Override
    public Observable<LoginRep> loginByThird(String source, String name, String iconUrl, String invite) {
        String token = j.a(App.getApplication()).b("sp_firebase_cloud_messaging");
        // Third-party login sends the source, display name and icon URL instead of phone
        // credentials.
        return mRepositoryManager.a(ApiService.class).loginUseRegId(source, name, iconUrl, invite, token);
    }
}
