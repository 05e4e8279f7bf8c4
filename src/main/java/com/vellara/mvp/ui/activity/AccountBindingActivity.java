/*
 * Lists the signed-in account's linked accounts and starts new links. Loading goes through
 * j_2.loadAccountLinks and comes back in showAccountList. Google linking signs out, starts sign-in
 * for request 9001, then binds in onActivityResult. Game linking sets
 * AddCharacterActivity.pendingDeepLink, opens the game and binds when an MlbbLinkEvent arrives.
 * Each bind, link or unbind success callback calls loadAccountLinks again, so the list is rebuilt
 * after every change.
 */
package com.vellara.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import app.di.component.DaggerAccountBindingActivityComponent;
import app.di.module.AccountBindingActModule;

import com.jess.arms.application.f_2;
import com.vellara.app.event.MlbbLinkEvent;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.account.AccountList;
import com.vellara.mvp.model.entity.account.LinkAccount;
import com.vellara.mvp.presenter.AccountBindingActPresenter;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * The signed-in account and the social and game accounts linked to it.
 */
public class AccountBindingActivity extends f_2<AccountBindingActPresenter> implements AccountBindingActModule {

    TextView tvAccountName;
    TextView tvLinkedAccounts;
    LinearLayout llLinkedAccounts;
    /**
     * Kept from linkGooglePlay so that the sign-out listener can take its sign-in intent.
     */
    private GoogleSignInClient googleSignInClient;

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

    /**
     * Binds the views before the first load, since showAccountList writes into them.
     */
    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        tvAccountName = findViewById(R.id.tvAccountName);
        tvLinkedAccounts = findViewById(R.id.tvLinkedAccounts);
        llLinkedAccounts = findViewById(R.id.llLinkedAccounts);
        findViewById(R.id.tvLinkGP).setOnClickListener(v -> linkGooglePlay());
        // The game's return link reaches the sign-in screen, which hands it here (onMlbbLinked).
        findViewById(R.id.tvLinkMLBB).setOnClickListener(v -> {
            AddCharacterActivity.pendingDeepLink = true;
            AddCharacterActivity.openMlbbApp(this);
        });
        j_2.loadAccountLinks();
    }

    /** Google's sign-in as the sign-in screen starts it; its result binds the account (onActivityResult). */
    private void linkGooglePlay() {
        // Asking for the id token with server_client_id is what lets account.getIdToken() in
        // onActivityResult return a token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id)).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // Signing out first makes Google offer the account choice again instead of reusing the
        // last account; the complete listener starts sign-in whether or not the sign-out
        // succeeded.
        googleSignInClient.signOut().addOnCompleteListener(this,
                task -> startActivityForResult(googleSignInClient.getSignInIntent(), 9001));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes go only to super.
        if (requestCode == 9001) {
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; the account id
                // is sent with a prefix, so an id of 42 is bound as gg_42 together with its email
                // and token.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                j_2.bindGooglePlay("gg_" + account.getId(), account.getEmail(), account.getIdToken());
            } catch (ApiException e) {
                // A failure is only logged; the screen shows nothing.
                Timber.d("link gp: sign-in failed code=" + e.getStatusCode(), new Object[0]);
            }
        }
    }

    @Subscriber
    public void onMlbbLinked(MlbbLinkEvent event) {
        // The role id is sent twice, once with the ml_ prefix as the name and once bare, along
        // with the zone and token from the event.
        j_2.bindMlbb("ml_" + event.roleId, event.roleId, event.zoneId, event.token);
    }

    @Override
    public void showAccountList(AccountList accountList) {
        tvAccountName.setText(accountList.accountName);
        // Removing the old rows first keeps repeated reloads from stacking duplicate rows.
        llLinkedAccounts.removeAllViews();
        for (LinkAccount account : accountList.getLinkAccountLists()) {
            TextView row = new TextView(this);
            row.setText(account.accountShowName);
            // Tapping a linked account unlinks it.
            row.setOnClickListener(v -> j_2.unbindGooglePlay(account.accountName, account.accountShowName));
            llLinkedAccounts.addView(row);
        }
        // The tvLinkedAccounts text shows only when no row was added.
        tvLinkedAccounts.setVisibility(llLinkedAccounts.getChildCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLinkResult(String code, String message) {
        // Only the message is shown; the code is not used here.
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

    /**
     * The verify and loading callbacks do nothing on this screen.
     */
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
