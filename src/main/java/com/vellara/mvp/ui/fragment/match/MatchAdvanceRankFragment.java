/*
 * Shows a vertical list backed by MatchAdvanceRankAdapter, with a region selector that opens a
 * drop-down popup. a(Bundle) caches a LayoutInflater and then sets up the RecyclerView. The click
 * handler on llRegionSelector opens the popup, anchored to the tapped view. a(appComponent) builds
 * the Dagger component from the app component and this view, then injects into the fragment.
 */
package com.vellara.mvp.ui.fragment.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.component.match.DaggerMatchAdvanceRankComponent;
import app.settings.SettingsView;

import com.jess.arms.application.h;
import com.jess.arms.b.a.a;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.match.MatchAdvanceRankPresenter;
import com.vellara.mvp.ui.adapter.match.MatchAdvanceRankAdapter;

import java.util.ArrayList;

public class MatchAdvanceRankFragment extends h<MatchAdvanceRankPresenter> implements SettingsView {
    @BindView(R.id.llRegionSelector)
    LinearLayout llRegionSelector;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    /**
     * Set in initRecyclerView; null before that runs.
     */
    MatchAdvanceRankAdapter adapter;

    /**
     * Null until a(Bundle) has run; showRegionPopup needs it to inflate the popup content.
     */
    LayoutInflater inflater;

    private PopupWindow regionPopup;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_advance_rank, container, false);
        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(getActivity());
        // Runs after the inflater is cached, and uses recyclerView directly, so the view must
        // already be bound.
        initRecyclerView();
    }

    public void initRecyclerView() {

        // Fills a raw list with the Integer values 0 through 49, so the adapter receives 50 items.
        ArrayList objects = new ArrayList();
        for (int i = 0; i < 50; i++) {
            objects.add(i);
        }

        // Vertical and not reversed, so item 0 sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new MatchAdvanceRankAdapter(getActivity(), objects);
        recyclerView.setAdapter(adapter);
    }

    public void showRegionPopup(View v) {
        View mContent = inflater.inflate(R.layout.pop_window_region_select, null, false);
        // Each tap inflates fresh content and builds a new focusable PopupWindow sized to it,
        // which replaces regionPopup.
        regionPopup = new PopupWindow(mContent, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置弹窗内可点击
        regionPopup.setTouchable(true);
        regionPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PoppuWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });

        // The background is applied before the popup is shown just below the anchor view v.
        regionPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.shadow_background));
        regionPopup.showAsDropDown(v);
    }

    @Override
    public void a(a appComponent) {
        DaggerMatchAdvanceRankComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.llRegionSelector})
    public void onClick(View view) {
        // Only llRegionSelector is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.llRegionSelector:
                showRegionPopup(view);
                break;
        }
    }
}
