/*
 * Lists the languages from a string resource and highlights the current one. The stored setting
 * counts from 1, while list rows count from 0, so the code converts between the two. Picking a row
 * opens a confirmation dialog. Only after the user confirms does it save the new setting, clear
 * the image cache and move the highlight.
 */
package com.vellara.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.channel.LanguageView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.ImageUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.LanguagePresenter;
import com.vellara.mvp.ui.adapter.LanguageAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LanguageActivity  extends f_2<LanguagePresenter> implements LanguageView {
    /**
     * The RecyclerView is bound under the swipe_target id, not under a recyclerView id.
     */
    @BindView(R.id.swipe_target)RecyclerView recyclerView;
    LanguageAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, LanguageActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void J() {
        g_2.b(this);
    }
    @Override
    public void M() {
        g_2.a(this);
    }
    @Override
    public void W() {
        g_2.c(this);
    }
    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.STRID_language);
        setupList();
    }

    /**
     * No component is built here, so nothing is injected into this activity.
     */
    @Override
    public void a(@NonNull com.jess.arms.b.a.a appComponent) {
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_language;
    }
    @Override
    public void g(@NonNull String message) {
    }

    public void setupList() {
        List<String> languages = Arrays.asList(getResources().getStringArray(R.array.language_type));

        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before being
        // handed to the adapter.
        adapter = new LanguageAdapter(this, new ArrayList<>(languages), new LanguageAdapter.OnLanguageSelectListener() {
            @Override
            public void onItemSelected(int which) {
                Timber.d("SAMPLEAPP: language selected index = " + which, new Object[0]);
                confirmSwitch(which);
            }
        });
        // The stored value is one higher than the list row. A stored 2 highlights row 1.
        adapter.setSelectedPosition(com.jess.arms.a.n.b_2.c().a() - 1);
        LinearLayoutManager layoutManager = new PreCacheLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Tapping a row does not change anything yet. The cancel listener is empty, so cancelling
     * leaves both the setting and the highlight as they were.
     */
    public void confirmSwitch(final int position) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContent(R.string.STRID_attention, R.string.STRID_language_switch_warning, R.string.STRID_cancel, R.string.STRID_switch, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is saved as position + 1 to match the 1-based value read in setupList().
                // Row 0 is stored as 1.
                com.jess.arms.a.n.b_2.c().a(position + 1);
                // The image cache is cleared once the setting changes.
                ImageUtils.clearCache();
                adapter.setSelectedPosition(position);
            }
        }, true);
        dialog.show(getSupportFragmentManager(), null);
    }
}
