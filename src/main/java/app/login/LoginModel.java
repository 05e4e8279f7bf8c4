/*
 * Offers four ways to get a LoginRep as an RxJava Observable: phone with password, phone with
 * code, phone registration with code and password, or a third-party openId with token; every call
 * also carries oaid and channel strings.
 */
package app.login;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.LoginRep;

import io.reactivex.Observable;

public interface LoginModel extends IModel {
    Observable<LoginRep> loginByPassword(String phone, String password, String oaid, String channel);

    Observable<LoginRep> loginByCode(String phone, String code, String oaid, String channel);

    Observable<LoginRep> registerByPhone(String phone, String code, String password, String oaid, String channel);

    Observable<LoginRep> loginByThird(String openId, String token, String oaid, String channel);
}
