/*
 * Runs four login flows for a LoginModel and LoginView pair and records a successful result on the
 * device. Each public login method gathers a device-info string and a name value, hands a request
 * from c_4 to a(...) with a success and an error callback, and on success saves a last-login
 * record in ConfigCache, passes the session keys, account id and a method code to j.a, and gives
 * the response to Account2. The fields errorHandler, application and appManager are assigned from
 * outside after construction, and each login method reads application, so it must be set before
 * any of them is called.
 */
package com.vellara.mvp.presenter.player;

import android.annotation.SuppressLint;
import android.app.Application;

import app.login.LoginModel;
import app.login.LoginView;

import com.jess.arms.d.f_2;
import com.jess.arms.e.d_2;
import com.jess.arms.e.e_2;
import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.App;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.login.LoginFromFB;
import com.vellara.mvp.model.bean.login.LoginFromGP;
import com.vellara.mvp.model.bean.login.LoginFromGuest;
import com.vellara.mvp.model.bean.login.LoginFromMLBB;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

public class AddCharacterPresenter extends BasePresenter<LoginModel, LoginView> {
    /**
     * Assigned by AddCharacterPresenterMembersInjector after the constructor runs.
     */
    RxErrorHandler errorHandler;
    /**
     * Passed to e_2.d by every login method to get the name value sent with the request; set by
     * the members injector and set to null in onDestroy.
     */
    Application application;
    f_2 appManager;

    /**
     * These three fields are filled only by a successful bindMlbbAccount, from the response's moba
     * fields; a failed bind leaves their previous values, null or 0 at first.
     */
    public String characterName;
    public String characterIcon;
    public int characterLevel;

    public AddCharacterPresenter(LoginModel loginModel, LoginView loginView) {
        super(loginModel, loginView);
    }

    /**
     * Logs in with a Facebook account and stores the returned session.
     */
    public void loginWithFacebook(String accountName, String authKey) {
        Timber.d("MBCOMICS: loginWithFB accountName=" + accountName, new Object[0]);
        // Device info read under the key sp_device_info; it is sent with the request and also kept
        // in the LoginFromFB record saved on success.
        String data = d_2.a(f.getActivity(), "sp_device_info");
        String name = e_2.d(application);
        // a(...) receives a tag, the request, a success callback and an error callback; both
        // callbacks begin with f.f().
        a("loginWithFB", c_4.loginByPassword(accountName, authKey, data, name),
                        rep -> {
                            f.f();
                            // On success the credentials are saved as the last login, then the
                            // keys and account id go to j.a with 1 as the sp_last_login_method
                            // code; the MLBB flow writes 0, GP writes 2 and guest writes -1.
                            if (rep.isSuccess()) {
                                ConfigCache.getInstance().setLastLogin(new LoginFromFB(accountName, authKey, data, name));
                                j.a(f.getActivity()).a("sp_ml_session_key", rep.getData().mlSessionKey);
                                j.a(f.getActivity()).a("sp_session_key", rep.getData().sessionKey);
                                j.a(f.getActivity()).b("sp_account_id", rep.getData().accountId);
                                j.a(f.getActivity()).b("sp_last_login_method", 1);
                                f.g(f.getActivity().getString(R.string.STRID_success));
                                f.setLoginEnabled(true);
                                Account2.getInstance(f.getActivity()).updateFromLogin(rep);
                            } else {
                                // A failure reported in the response goes to onLoginResult(false,
                                // msg), while an error raised in the second callback shows the
                                // generic failed string instead.
                                f.onLoginResult(false, rep.getMsg());
                            }
                        }, e -> {
                            f.f();
                            f.g(f.getActivity().getString(R.string.STRID_failed));
                            e.printStackTrace();//打印异常信息
                        });
    }

    /**
     * Logs in with an MLBB account and keeps the returned character data.
     */
    @SuppressLint("WrongConstant")
    public void bindMlbbAccount(String accountName, String roleId, String zoneId, String authKey, boolean isFromSplash) {
        Timber.d("MBCOMICS: bindAccountMLBB accountID=" + accountName + "roleID=" + roleId + "zoneID" + zoneId + "isFromSplash = " + isFromSplash, new Object[0]);
        String data = d_2.a(f.getActivity(), "sp_device_info");
        String name = e_2.d(application);
        // The request carries roleId in addition to the account name, key, device info and name,
        // and roleId is also kept in the saved LoginFromMLBB record.
        a("loginFromMLBB", c_4.registerByPhone(accountName, authKey, roleId, data, name),
                        rep -> {
                            f.f();
                            if (rep.isSuccess()) {
                                ConfigCache.getInstance().setLastLogin(new LoginFromMLBB(accountName, authKey, roleId, data, name));
                                j.a(f.getActivity()).a("sp_ml_session_key", rep.getData().mlSessionKey);
                                j.a(f.getActivity()).a("sp_session_key", rep.getData().sessionKey);
                                j.a(f.getActivity()).b("sp_account_id", rep.getData().accountId);
                                j.a(f.getActivity()).b("sp_last_login_method", 0);
                                f.g(f.getActivity().getString(R.string.STRID_success));
                                // Only this flow sets the character fields, and it then calls
                                // f.setSubmitting(true) where the Facebook and GP flows call
                                // f.setLoginEnabled(true).
                                characterName = rep.getData().mobaHeadIcon;
                                characterIcon = rep.getData().mobaNickName;
                                characterLevel = rep.getData().mobaRoleId;
                                f.setSubmitting(true);
                                Account2.getInstance(f.getActivity()).updateFromLogin(rep);
                            } else {
                                f.onLoginResult(false, rep.getMsg());
                            }
                        }, e -> {
                            f.f();
                            f.g(f.getActivity().getString(R.string.STRID_failed));
                            e.printStackTrace();//打印异常信息
                        });
    }

    /**
     * Logs in as a guest; the session is stored only when {@code needResponseIfFailed} is set.
     */
    public void loginAsGuest(boolean needResponseIfFailed) {
        // The same e_2.d value is sent both as the account name and as the last argument, the
        // position where the other flows send their name value.
        String accountName = e_2.d(application);
        // The auth key is the value stored under sp_uuid, read through App.getApplication() rather
        // than the activity.
        String authKey = j.a(App.getApplication()).b("sp_uuid");
        String data = d_2.a(f.getActivity(), "sp_device_info");
        Timber.d("MBCOMICS: loginFromGuest Name=" + accountName + " Data=" + data, new Object[0]);
        a("loginFromGuest", c_4.loginByCode(accountName, authKey, data, accountName),
                        rep -> {
                            f.f();
                            if (rep.isSuccess()) {
                                ConfigCache.getInstance().setLastLogin(new LoginFromGuest(accountName, authKey, data, accountName));
                                // When the flag is false the ConfigCache record is still saved and
                                // Account2 still updated; only the four j.a writes are skipped.
                                if (needResponseIfFailed) {
                                    j.a(f.getActivity()).a("sp_ml_session_key", rep.getData().mlSessionKey);
                                    j.a(f.getActivity()).a("sp_session_key", rep.getData().sessionKey);
                                    j.a(f.getActivity()).b("sp_account_id", rep.getData().accountId);
                                    j.a(f.getActivity()).b("sp_last_login_method", -1);
                                }
                                f.g(f.getActivity().getString(R.string.STRID_success));
                                f.setSubmitting(true);
                                Account2.getInstance(f.getActivity()).updateFromLogin(rep);
                            } else {

                                // Unlike the other three flows, a failure reported in the response
                                // is shown through f.g with the server message instead of
                                // onLoginResult.
                                f.g(rep.getMsg());
                            }
                        }, e -> {
                            f.f();
                            f.g(f.getActivity().getString(R.string.STRID_failed));
                            e.printStackTrace();//打印异常信息
                        });
    }

    /**
     * Logs in through the GP login and stores the returned session.
     */
    public void loginWithGoogle(String accountName, String authKey) {
        Timber.d("MBCOMICS: loginWithGP accountName=" + accountName, new Object[0]);
        String data = d_2.a(f.getActivity(), "sp_device_info");
        String name = e_2.d(application);
        // Same sequence as loginWithFacebook, but with c_4.loginByThird, a LoginFromGP record and
        // method code 2.
        a("loginWithGP", c_4.loginByThird(accountName, authKey, data, name),
                        rep -> {
                            f.f();
                            if (rep.isSuccess()) {
                                ConfigCache.getInstance().setLastLogin(new LoginFromGP(accountName, authKey, data, name));
                                j.a(f.getActivity()).a("sp_ml_session_key", rep.getData().mlSessionKey);
                                j.a(f.getActivity()).a("sp_session_key", rep.getData().sessionKey);
                                j.a(f.getActivity()).b("sp_account_id", rep.getData().accountId);
                                j.a(f.getActivity()).b("sp_last_login_method", 2);
                                f.g(f.getActivity().getString(R.string.STRID_success));
                                f.setLoginEnabled(true);
                                Account2.getInstance(f.getActivity()).updateFromLogin(rep);
                            } else {

                                f.onLoginResult(false, rep.getMsg());
                            }
                        }, e -> {
                            f.f();
                            f.g(f.getActivity().getString(R.string.STRID_failed));
                            e.printStackTrace();//打印异常信息
                        });
    }

    /**
     * Drops the Application reference after the base cleanup; no login method should be called
     * afterwards, since each one reads application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
