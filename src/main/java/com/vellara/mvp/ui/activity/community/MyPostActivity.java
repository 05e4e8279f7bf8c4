/*
 * Shows a list of posts with pull-to-refresh. Setup builds CommRecommendAdapter over items and
 * calls j_2.refreshPosts() for the first load. Results arrive in showTopicList, which replaces or
 * extends items and then redraws the list. Tapping a row opens CommunityDetailActivity for that
 * topic, and tapping a tag opens TopicActivity.
 */
package com.vellara.mvp.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.community.contract.TopicListView;
import app.community.di.DaggerMyPostComponent;

import com.jess.arms.application.f_2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.RecomSomeOne;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.presenter.community.MyPostPresenter;
import com.vellara.mvp.ui.adapter.community.CommRecommendAdapter;

import java.util.ArrayList;

/**
 * My own posts, newest first; a row opens the post.
 */
public class MyPostActivity extends f_2<MyPostPresenter> implements TopicListView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    /**
     * Passed to the adapter and read by position in onTopicClick; showTopicList is the only method
     * here that changes it.
     */
    ArrayList<Object> items = new ArrayList<>();
    CommRecommendAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPostActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void a(@NonNull com.jess.arms.b.a.a appComponent) {
        DaggerMyPostComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_post;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.community_my_posts);
        adapter = new CommRecommendAdapter(this, items, new CommRecommendAdapter.OnItemActionListener() {
            @Override
            public void onTopicClick(int position) {
                // Expects the entry at position in items to be a Topic; the cast throws for any
                // other type.
                CommunityDetailActivity.start(MyPostActivity.this, ((Topic) items.get(position)).topicId);
            }

            @Override
            public void onLikeClick(View view, Topic topic) {
            }

            @Override
            public void onFollowClick(RecomSomeOne account, View tag) {
            }

            @Override
            public void onTagClick(Tag tag) {
                TopicActivity.start(MyPostActivity.this, tag);
            }

            @Override
            public void onMoreClick(Topic topic) {
            }

            @Override
            public void onRecommendAllClick() {
            }

            // Calls the same reload as the pull gesture.
            @Override
            public void onRefresh() {
                j_2.refreshPosts();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is hidden at once rather than when the data arrives, so no later step
            // has to stop it.
            swipeRefreshLayout.setRefreshing(false);
            j_2.refreshPosts();
        });
        // Initial load; the list stays empty until showTopicList is called.
        j_2.refreshPosts();
    }

    @Override
    public void showTopicList(boolean refresh, ArrayList data) {
        if (refresh) {
            items.clear();
        }
        items.addAll(data);
        // Redraws every row, since the change may be a full replacement.
        adapter.notifyDataSetChanged();
    }
}
