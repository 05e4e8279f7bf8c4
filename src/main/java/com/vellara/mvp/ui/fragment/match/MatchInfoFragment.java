/*
 * Fills a match info screen with four video items and five rows of player cards, each row pairing
 * one player from each team. a(Bundle) creates the inflater, then builds the video list and the
 * player rows. The inflater field must be set before addMoreVideos runs, since every item is
 * inflated with it. Both builders clear their container first, so calling them again replaces rows
 * instead of appending. Dependencies come from the Dagger component built in a(appComponent).
 */
package com.vellara.mvp.ui.fragment.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.component.match.DaggerMatchInfoComponent;
import app.component.match.MatchInfoComponent;
import app.settings.BlacklistView;

import com.jess.arms.application.h;
import com.jess.arms.b.a.a;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.Player2;
import com.vellara.mvp.presenter.match.MatchInfoPresenter;
import com.vellara.mvp.ui.widget.NetImageView;
import com.vellara.mvp.ui.widget.match.MatchPanelView;
import com.vellara.mvp.ui.widget.match.PlayerInfoView;

import java.util.ArrayList;

public class MatchInfoFragment extends h<MatchInfoPresenter> implements BlacklistView {

    @BindView(R.id.llMoreVideoContainer)
    LinearLayout llMoreVideoContainer;

    @BindView(R.id.matchPanel)
    MatchPanelView matchPanel;

    @BindView(R.id.llPlayerInfoContainer)
    LinearLayout llPlayerInfoContainer;


    /**
     * Set from the activity in a(Bundle); null until then.
     */
    LayoutInflater inflater;

    @Override
    public void a(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(getActivity());
        addMoreVideos();
        initPlayerInfo();
    }

    public void addMoreVideos() {
        // Clearing first keeps a repeat call from doubling the four items.
        llMoreVideoContainer.removeAllViews();
        for(int i = 0; i < 4; i++) {
            // Inflated with a null parent, so the item's root layout params from XML are dropped
            // and addView gives it the container's defaults.
            View videoItem = inflater.inflate(R.layout.more_video_item, null);
            LinearLayout layout = (LinearLayout) videoItem.findViewById(R.id.llMoreVideoItem);
            TextView tvVideoTitle = (TextView) videoItem.findViewById(R.id.tvVideoTitle);
            NetImageView imgVideo = (NetImageView) videoItem.findViewById(R.id.imgVideo);
            // Tags each item with its position, 0 to 3.
            layout.setTag(i);
            // All four items load the same image URL, and the same drawable is passed for both
            // resource arguments.
            imgVideo.setUrl("https://img.youtube.com/vi/q-526NogmYE/sddefault.jpg", 4, R.drawable.placeholder_loading_info, R.drawable.placeholder_loading_info);
            llMoreVideoContainer.addView(videoItem);
        }
    }

    public void initPlayerInfo() {

        llPlayerInfoContainer.removeAllViews();
        ArrayList team1 = new ArrayList();
        // Every player in both teams shares this one image URL.
        String url = GeneralUtils.defaultImageUrl;
        team1.add(new Player2(url, "Mike", "Jungle"));
        team1.add(new Player2(url, "Tony", "Top lane"));
        team1.add(new Player2(url, "Cavin", "Mid lane"));
        team1.add(new Player2(url, "Bob", "Bottom lane"));
        team1.add(new Player2(url, "Nile", "Assist"));

        ArrayList team2 = new ArrayList();
        team2.add(new Player2(url, "TT", "Jungle"));
        team2.add(new Player2(url, "Kein", "Top lane"));
        team2.add(new Player2(url, "Kay", "Mid lane"));
        team2.add(new Player2(url, "Loki", "Bottom lane"));
        team2.add(new Player2(url, "Opia", "Assist"));

        // Row i pairs team1.get(i) with team2.get(i), so the two lists are matched by position;
        // both must hold at least five entries or get throws IndexOutOfBoundsException.
        for(int i = 0; i < 5; i++) {
            final PlayerInfoView playerInfoView = new PlayerInfoView(getActivity());
            playerInfoView.setPlayers((Player2)team1.get(i), (Player2)team2.get(i));
            llPlayerInfoContainer.addView(playerInfoView);
        }
        matchPanel.loadFlags((Object) null);
    }

    @Override
    public void a(a appComponent) {
        MatchInfoComponent.Builder builder = DaggerMatchInfoComponent.newBuilder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the container only supplies layout params.
        View view = inflater.inflate(R.layout.fragment_match_info, container, false);
        return view;
    }
}
