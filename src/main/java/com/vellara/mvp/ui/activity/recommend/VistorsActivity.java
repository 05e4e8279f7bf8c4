/*
 * Lists the users who visited the signed-in user's page in a RecyclerView, each row with a follow
 * button that calls j_2.followUser. a(Bundle) attaches an empty adapter and then calls
 * j_2.loadDefaultVisitors(). The list arrives through showLikesList. setLoadingState redraws every
 * row whatever its flag says, and g(message) shows toasts.
 */
package com.vellara.mvp.ui.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.recommend.component.DaggerVistorsComponent;

import com.jess.arms.application.f_2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.contract.recommend.VisitorListView;
import com.vellara.mvp.model.entity.user.Follower;
import com.vellara.mvp.presenter.recommend.VistorsPresenter;
import com.vellara.mvp.ui.adapter.follow.VistorFollowAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;

import java.util.ArrayList;

/**
 * The users who visited the signed-in user's page, each with a follow button.
 */
public class VistorsActivity extends f_2<VistorsPresenter> implements VisitorListView {

    /**
     * Assigned in a(Bundle). showLikesList and setLoadingState dereference it, so they must not
     * run earlier.
     */
    VistorFollowAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, VistorsActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerVistorsComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vistors;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new PreCacheLayoutManager(this));
        adapter = new VistorFollowAdapter(this, new ArrayList(), new VistorFollowAdapter.VistorFollowListener() {
            @Override
            public void onFollowClick(Follower follower, boolean isFollowed) {
                // Sends the negation of isFollowed: a row reported as followed sends false, and
                // one not followed sends true.
                j_2.followUser(follower, !isFollowed);
            }
        });
        recyclerView.setAdapter(adapter);
        // Loading starts after the adapter is attached, so an early result has somewhere to go.
        j_2.loadDefaultVisitors();
    }

    @Override
    public void showLikesList(ArrayList likeList) {
        // The list goes to the adapter with true as the first argument.
        adapter.updateData(true, likeList);
    }

    @Override
    public void setLoadingState(boolean loading) {
        // Ignores the loading flag and rebinds every row from the adapter's current data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void g(String message) {
        ToastUtils.showToast(this, message);
    }
}
