/*
 * Shows a screen whose region selector opens a drop-down popup when tapped. a(Bundle) caches a
 * LayoutInflater from the hosting activity, and showRegionPopup needs it. The click handler bound
 * to llRegionSelector calls showRegionPopup with the tapped view as the anchor. a(appComponent)
 * builds a Dagger component from the app component and this view, then injects into the fragment.
 */
package com.vellara.mvp.ui.fragment.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import app.component.match.DaggerMatchAdvanceAgendaComponent;
import app.settings.ShareView;

import com.jess.arms.application.h;
import com.jess.arms.b.a.a;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.match.MatchAdvanceAgendaPresenter;

public class MatchAdvanceAgendaFragment extends h<MatchAdvanceAgendaPresenter> implements ShareView {
    @BindView(R.id.llRegionSelector)
    LinearLayout llRegionSelector;

    /**
     * Null until a(Bundle) has run; showRegionPopup dereferences it.
     */
    LayoutInflater inflater;

    /**
     * Replaced by a new PopupWindow on every tap of the selector.
     */
    private PopupWindow regionPopup;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_advance_agenda, container, false);
        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(getActivity());
    }

    public void showRegionPopup(View v) {
        View mContent = inflater.inflate(R.layout.pop_window_region_select, null, false);
        // The popup is sized to the inflated content, and the last argument makes it focusable, so
        // it takes focus while shown.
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

        // The background is set before showing, and the popup opens just below the anchor view v.
        regionPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.shadow_background));
        regionPopup.showAsDropDown(v);
    }

    @Override
    public void a(a appComponent) {
        DaggerMatchAdvanceAgendaComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.llRegionSelector})
    public void onClick(View view) {
        // Only llRegionSelector is handled; any other id passes through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.llRegionSelector:
                showRegionPopup(view);
                break;
        }
    }
}
