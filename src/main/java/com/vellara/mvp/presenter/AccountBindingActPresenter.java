/*
 * Presenter for linking accounts. It unbinds or binds a Google Play account (each has a normal and
 * a quiet form), binds an MLBB account, and loads the list of linked accounts. Each action sends
 * one model request; the response callback clears the loading state and tells the view the
 * outcome. bindMlbb also writes any new session keys through j before it notifies the view. The
 * bind calls read the application field, so it must be set before they run.
 */
package com.vellara.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import app.channel.AccountBindService;
import app.channel.AccountView;

import com.jess.arms.e.e_2;
import com.jess.arms.e.j;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AccountBindingActPresenter extends BasePresenter<AccountBindService, AccountView> {
    /**
     * The constructor does not set these fields. application is read by e_2.d in every bind and
     * quiet-unbind call, so it must be set before them.
     */
    RxErrorHandler rxErrorHandler;
    AppManager appManager;
    Application application;

    public AccountBindingActPresenter(AccountBindService model, AccountView rootView) {
        super(model, rootView);
    }

    /**
     * Sends getAccountLinkStatus with the session key and current Google id. On success the view
     * moves to its unbound state and shows a success toast. On failure the server message is
     * toasted and also passed to d_2 as ClientError code 5.
     */
    public void unbindGooglePlay(String mlSessionKey, String curGoogleId) {
        a("unbindingGP",
                mModel.getAccountLinkStatus(mlSessionKey, curGoogleId),
                rep -> {
                    // hideLoading runs before the branch, so loading ends on both success and
                    // rejected responses; the error callback calls only showError.
                    mRootView.hideLoading();
                    if (rep.isSuccess()) {
                        mRootView.onGoogleUnbound();
                        ToastUtils.showToast(mRootView.getActivity(), R.string.STRID_success);
                    } else {
                        ToastUtils.showToast(mRootView.getActivity(), rep.getMsg());
                        d_2.f().a(new c_2("ClientError", 5, rep.getMsg()));
                    }
                },
                e -> mRootView.showError());
    }


    /**
     * Unlike unbinding, a rejected bind goes to showLinkResult with the server code and message,
     * leaving the view to react per code; nothing is toasted or passed to d_2.
     */
    public void bindGooglePlay(String mlSessionKey, String curGoogleId, String idToken) {
        // Read once per call, before the request is built, and sent as the idfa argument together
        // with the token.
        String idfa = e_2.d(application);
        a("bindingGP",
                mModel.submitAccountLink(mlSessionKey, curGoogleId, idfa, idToken),
                rep -> {
                    mRootView.hideLoading();
                    if (rep.isSuccess()) {
                        mRootView.onGoogleBound();
                        ToastUtils.showToast(mRootView.getActivity(), R.string.STRID_success);
                    } else {
                        mRootView.showLinkResult(rep.getCode(), rep.getMsg());
                    }
                },
                e -> mRootView.showError());

    }

    /**
     * Links an MLBB account from the link code, name, server, idfa and token. A successful
     * response may carry new session keys that must be stored.
     */
    public void bindMlbb(String linkCode, String name, String server, String idToken) {
        String idfa = e_2.d(application);
        a("bindingMLBB",
                mModel.bindMlbbAccount(linkCode, name, server, idfa, idToken),
                rep -> {
                    mRootView.hideLoading();
                    if (rep.isSuccess()) {
                        ToastUtils.showToast(mRootView.getActivity(), R.string.STRID_success);
                        // The keys are written only when both are non-empty (TextUtils.isEmpty
                        // treats null and "" alike), so a response with just one key leaves the
                        // stored pair as it was rather than mixing old and new. getData() must be
                        // non-null on success.
                        if (!TextUtils.isEmpty(rep.getData().mlSessionKey) && !TextUtils.isEmpty(rep.getData().session_key)) {
                            j.a(mRootView.getActivity()).a("sp_ml_session_key", rep.getData().mlSessionKey);
                            j.a(mRootView.getActivity()).a("sp_session_key", rep.getData().session_key);
                        }
                        // onMlbbBound is called after the keys are written, and is also called
                        // when no keys came back.
                        mRootView.onMlbbBound();
                    } else {
                        mRootView.showLinkResult(rep.getCode(), rep.getMsg());
                    }
                },
                e -> mRootView.showError());
    }

    /**
     * Sends the same request as unbindGooglePlay, but reports success through
     * onGoogleUnboundSilently and does not pass failures to d_2; the success toast still appears.
     */
    public void unbindGooglePlayQuietly(String mlSessionKey, String curGoogleId) {
        e_2.d(application);
        a("unbindingGP",
                mModel.getAccountLinkStatus(mlSessionKey, curGoogleId),
                rep -> {
                    mRootView.hideLoading();
                    if (rep.isSuccess()) {
                        mRootView.onGoogleUnboundSilently();
                        ToastUtils.showToast(mRootView.getActivity(), R.string.STRID_success);
                    } else {
                        ToastUtils.showToast(mRootView.getActivity(), rep.getMsg());
                    }
                },
                e -> mRootView.showError());
    }


    /**
     * Matches bindGooglePlay step for step: same request, same view callbacks, same toast. A
     * change to one should be made to both.
     */
    public void bindGooglePlayQuietly(String mlSessionKey, String curGoogleId, String idToken) {
        String idfa = e_2.d(application);
        a("bindingGP",
                mModel.submitAccountLink(mlSessionKey, curGoogleId, idfa, idToken),
                rep -> {
                    mRootView.hideLoading();
                    if (rep.isSuccess()) {
                        // On success the view is told the account was bound.
                        mRootView.onGoogleBound();
                        ToastUtils.showToast(mRootView.getActivity(), R.string.STRID_success);
                    } else {
                        mRootView.showLinkResult(rep.getCode(), rep.getMsg());
                    }
                },
                e -> mRootView.showError());
    }

    /**
     * Fetches the linked-account info. Only a successful response reaches the view; rejected
     * responses and errors are dropped without any feedback.
     */
    public void loadAccountLinks() {
        a("getAccountLinkInfo",
                mModel.getAccountLinkList(),
                rep -> {
                    if (rep.isSuccess()){
                        // The debug line calls getLinkAccountLists().size(), so a successful
                        // response must include a non-null link list or this line throws before
                        // showAccountList.
                        Timber.d("MBCOMICS:getAccountLinkInfo success!accountName="+rep.getData().accountName+"OtherLinkSize = "+rep.getData().getLinkAccountLists().size());
                        mRootView.showAccountList(rep.getData());
                    }
                },
                e -> {});
    }

    @Override
    public void onDestroy() {
        // Clears application after the base teardown so the presenter no longer holds the
        // Application.
        super.onDestroy();
        this.application = null;
    }
}
