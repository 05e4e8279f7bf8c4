/*
 * Puts a toolbar whose back arrow finishes the activity above a NoticeFragment placed into
 * flNotice.
 */
package com.vellara.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.NoticeActPresenter;
import com.vellara.mvp.ui.fragment.community.NoticeFragment;

/**
 * The system notices, opened from the notice row of the conversation list: a toolbar over the
 * notice list.
 */
public class NoticeActActivity extends BaseActivity<NoticeActPresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NoticeActActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_notice_act;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment already in flNotice, and replacing it again would throw away the restored one
        // and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flNotice, NoticeFragment.newInstance())
                    .commit();
        }
    }
}
