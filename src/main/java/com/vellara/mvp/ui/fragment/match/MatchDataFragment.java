/*
 * Shows match data through five custom widgets bound from its layout. a(Bundle) passes null to the
 * loading method of each widget. a(appComponent) builds the Dagger component from the app
 * component and this view, then injects into the fragment.
 */
package com.vellara.mvp.ui.fragment.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import app.component.match.DaggerMatchDataComponent;
import app.settings.NoticeView;

import com.jess.arms.application.h;
import com.jess.arms.b.a.a;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.match.MatchDataPresenter;
import com.vellara.mvp.ui.widget.match.MatchInfoStat;
import com.vellara.mvp.ui.widget.match.MatchInfoStatistics;
import com.vellara.mvp.ui.widget.match.MatchPanelView2;
import com.vellara.mvp.ui.widget.match.MatchStatBanPickView;

public class MatchDataFragment extends h<MatchDataPresenter> implements NoticeView {
    /**
     * Bound from the view with id matchPanel2, which differs from the field name.
     */
    @BindView(R.id.matchPanel2)
    MatchPanelView2 matchPanelView2;

    @BindView(R.id.matchInfoStat)
    MatchInfoStat matchInfoStat;

    @BindView(R.id.matchStatBanPickView)
    MatchStatBanPickView matchStatBanPickView;

    @BindView(R.id.matchInfoStatisticsLeft)
    MatchInfoStatistics matchInfoStatisticsLeft;

    @BindView(R.id.matchInfoStatisticsRight)
    MatchInfoStatistics matchInfoStatisticsRight;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_data, container, false);
        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // All five calls go through bound fields, so binding must be done before this runs; here
        // each widget gets null and no data from the presenter.
        matchPanelView2.loadFlags(null);
        matchInfoStat.loadFlags(null);
        matchStatBanPickView.populate(null);
        matchInfoStatisticsLeft.renderStatistics(null);
        matchInfoStatisticsRight.renderStatistics(null);
    }

    @Override
    public void a(a appComponent) {
        DaggerMatchDataComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
