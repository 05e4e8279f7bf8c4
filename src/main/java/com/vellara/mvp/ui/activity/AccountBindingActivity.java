package com.vellara.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.di.component.DaggerAccountBindingActivityComponent;
import app.di.module.AccountBindingActModule;

import com.jess.arms.application.f_2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.account.AccountList;
import com.vellara.mvp.model.entity.account.LinkAccount;
import com.vellara.mvp.presenter.AccountBindingActPresenter;

/**
 * The signed-in account and the social and game accounts linked to it.
 */
public class AccountBindingActivity extends f_2<AccountBindingActPresenter> implements AccountBindingActModule {

    TextView tvAccountName;
    TextView tvLinkedAccounts;
    LinearLayout llLinkedAccounts;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountBindingActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerAccountBindingActivityComponent.builder()
                .appComponent(appComponent)
                .accountBindingModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_binding;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        tvAccountName = findViewById(R.id.tvAccountName);
        tvLinkedAccounts = findViewById(R.id.tvLinkedAccounts);
        llLinkedAccounts = findViewById(R.id.llLinkedAccounts);
        j_2.loadAccountLinks();
    }

    @Override
    public void showAccountList(AccountList accountList) {
        tvAccountName.setText(accountList.accountName);
        llLinkedAccounts.removeAllViews();
        for (LinkAccount account : accountList.getLinkAccountLists()) {
            TextView row = new TextView(this);
            row.setText(account.accountShowName);
            // Tapping a linked account unlinks it.
            row.setOnClickListener(v -> j_2.unbindGooglePlay(account.accountName, account.accountShowName));
            llLinkedAccounts.addView(row);
        }
        tvLinkedAccounts.setVisibility(llLinkedAccounts.getChildCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLinkResult(String code, String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showBindSuccess() {
        j_2.loadAccountLinks();
    }

    @Override
    public void showBindFailed() {
        ToastUtils.showToast(this, R.string.STRID_failed);
    }

    @Override
    public void showVerifyCodeSent() {
    }

    @Override
    public void showVerifyRequired() {
    }

    @Override
    public void showLinkSuccess() {
        j_2.loadAccountLinks();
    }

    @Override
    public void showLinkLoading() {
    }

    @Override
    public void hideLinkLoading() {
    }

    @Override
    public void onGoogleBound() {
        j_2.loadAccountLinks();
    }

    @Override
    public void onGoogleUnbound() {
        j_2.loadAccountLinks();
    }

    @Override
    public void onGoogleUnboundSilently() {
        j_2.loadAccountLinks();
    }

    @Override
    public void onMlbbBound() {
        j_2.loadAccountLinks();
    }

    @Override
    public void showError() {
        ToastUtils.showToast(this, R.string.STRID_failed);
    }

    @Override
    public void g(String message) {
        ToastUtils.showToast(this, message);
    }
}
