/*
 * Shows a match discussion screen: a vertical RecyclerView of comments inside a SwipeToLoadLayout,
 * plus a send button. Setup runs through a(Bundle), which configures the swipe layout and then
 * fills the list. Dependencies are wired in a(appComponent) through the Dagger component, and the
 * layout is inflated in a(LayoutInflater, ...). The fragment registers itself as the swipe
 * layout's refresh and load-more listener, though both gestures start switched off.
 */
package com.vellara.mvp.ui.fragment.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.component.match.DaggerMatchDiscussionComponent;
import app.component.match.MatchDiscussionComponent;
import app.settings.FollowView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.aspsine.swipetoloadlayout.b_2;
import com.jess.arms.application.h;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.match.MatchDiscussionPresenter;
import com.vellara.mvp.ui.adapter.MatchDetailCommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchDiscussionFragment extends h<MatchDiscussionPresenter> implements FollowView, b_2, a {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.btnSendComment)
    Button btnSendComment;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    /**
     * Comment items handed to MatchDetailCommentAdapter; initCommentList fills it with the strings
     * "0" through "19".
     */
    private List comments;

    private MatchDetailCommentAdapter commentAdapter;

    @Override
    public void a(Bundle savedInstanceState) {
        // Both calls touch @BindView fields, so they need binding to have run first; the swipe
        // layout is configured before the list is attached.
        initSwipeLayout();
        initCommentList();
    }

    public void initSwipeLayout() {
        // Refresh and load more start disabled, but the listeners are still registered below, so
        // enabling either later needs no further wiring.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    public void initCommentList() {
        comments = new ArrayList();
        // Adds twenty entries, "0" up to "19", one per row.
        for(int i = 0; i < 20; i++) {
            comments.add("" + i);
        }
        // Vertical and not reversed, so item 0 sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new MatchDetailCommentAdapter(getActivity(), comments);
        recyclerView.setAdapter(commentAdapter);
    }

    @Override
    public void l() {

    }

    @Override
    public void e() {

    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        // Builds the component from the given app component with this fragment as its view, then
        // injects into this fragment.
        MatchDiscussionComponent.Builder builder = DaggerMatchDiscussionComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned unattached and the container only
        // supplies layout params.
        View view = inflater.inflate(R.layout.fragment_match_discuccess, container, false);
        return view;
    }

    @OnClick({R.id.btnSendComment})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btnSendComment:
                break;
        }
    }
}
