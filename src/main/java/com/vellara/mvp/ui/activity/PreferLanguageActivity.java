/*
 * Lists languages in a RecyclerView through PreferLanguageAdapter and lets the user pick some of
 * them. a(Bundle) creates the adapter empty and calls j_2.loadLanguageRecommend. The list arrives
 * in showImages, which replaces the adapter's items. Done is enabled only while at least one
 * language is picked. OnClicked sends the adapter's joinSelected result to j_2.saveLanguage, and
 * showPickResult toasts the outcome and closes the screen only on success.
 */
package com.vellara.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.ImagePickView;
import app.di.component.DaggerPreferLanguageComponent;

import com.jess.arms.application.f_2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.PreferLanguagePresenter;
import com.vellara.mvp.ui.adapter.PreferLanguageAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;

import java.util.ArrayList;

/**
 * The languages whose posts the community feed recommends; Done saves the picked ones.
 */
public class PreferLanguageActivity extends f_2<PreferLanguagePresenter> implements ImagePickView {

    RecyclerView recyclerView;
    TextView tvDone;
    PreferLanguageAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PreferLanguageActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerPreferLanguageComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_prefer_language;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        // The adapter starts with an empty list, and the languages arrive later through
        // showImages.
        adapter = new PreferLanguageAdapter(this, new ArrayList(), new PreferLanguageAdapter.SelectionCountListener() {
            @Override
            public void onSelectedCountChanged(int size, boolean restrict) {
                // Zero picks disable Done, so an empty selection cannot be submitted from the
                // disabled button.
                tvDone.setEnabled(size > 0);
            }
        });
        recyclerView.setLayoutManager(new PreCacheLayoutManager(this));
        recyclerView.setAdapter(adapter);
        j_2.loadLanguageRecommend();
    }

    /**
     * Only the tvDone view triggers a save; any other view passed in does nothing.
     */
    public void OnClicked(View view) {
        if (view.getId() == R.id.tvDone) {
            j_2.saveLanguage(adapter.joinSelected());
        }
    }

    @Override
    public void showImages(ArrayList<String> s) {
        adapter.setItems(s);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showPickResult(boolean success) {
        // On failure the screen stays open with the picks as they were.
        ToastUtils.showToast(this, success ? R.string.STRID_success : R.string.STRID_failed);
        if (success) {
            finish();
        }
    }

    @Override
    public void g(String message) {
        ToastUtils.showToast(this, message);
    }
}
