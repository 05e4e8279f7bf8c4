/*
 * Shows recommended accounts by hosting one RecomAccountDetailFragment, created with
 * newInstance(0), in R.id.flContainer; the activity adds nothing else to the page. a(appComponent)
 * injects it through a Dagger component that takes it as its view, and g(message) shows messages
 * as toasts.
 */
package com.vellara.mvp.ui.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.friends.FriendsView;
import app.recommend.component.DaggerRecomAccountComponent;

import com.jess.arms.application.f_2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.recommend.RecomAccountPresenter;
import com.vellara.mvp.ui.fragment.user.RecomAccountDetailFragment;

/**
 * Recommended accounts to follow; the list page loads and follows by itself.
 */
public class RecomAccountActivity extends f_2<RecomAccountPresenter> implements FriendsView {

    public static void start(Context context) {
        Intent intent = new Intent(context, RecomAccountActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerRecomAccountComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recom_account;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the fragment itself, and adding it again would put a second copy into
        // flContainer.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, RecomAccountDetailFragment.newInstance(0))
                    .commit();
        }
    }

    @Override
    public void g(String message) {
        ToastUtils.showToast(this, message);
    }
}
