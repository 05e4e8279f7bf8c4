/*
 * Shows a version text and an update state. On creation it fills tvVersion from e_2.e(this) and
 * calls j_2.checkVersion, whose answer comes back through showVersion to set tvUpdateState; g
 * shows any message as a toast.
 */
package com.vellara.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.di.component.DaggerAboutActivityComponent;
import app.di.module.AboutModule;

import com.jess.arms.application.f_2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.VersionData;
import com.vellara.mvp.presenter.AboutPresenter;

/**
 * About: the installed version, and what the server says about updating it.
 */
public class AboutActivity extends f_2<AboutPresenter> implements AboutModule {

    TextView tvVersion;
    TextView tvUpdateState;

    /**
     * The intent has no FLAG_ACTIVITY_NEW_TASK, so the context must be one that can start an
     * activity without it, such as an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        // Builds the Dagger component with this activity as its module and injects this activity's
        // fields.
        DaggerAboutActivityComponent.builder()
                .appComponent(appComponent)
                .aboutModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        tvVersion = findViewById(R.id.tvVersion);
        tvUpdateState = findViewById(R.id.tvUpdateState);
        tvVersion.setText(com.jess.arms.e.e_2.e(this));
        j_2.checkVersion();
    }

    @Override
    public void showVersion(VersionData versionData) {
        // Force wins over optional: if forceUpdate and optionalUpdate are both true the force text
        // shows, and if both are false the no-need text shows.
        tvUpdateState.setText(versionData.forceUpdate ? R.string.STRID_app_update_force
                : versionData.optionalUpdate ? R.string.STRID_app_update_advice : R.string.STRID_app_update_no_need);
    }

    @Override
    public void g(String message) {
        ToastUtils.showToast(this, message);
    }
}
