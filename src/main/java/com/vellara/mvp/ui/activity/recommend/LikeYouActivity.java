/*
 * Lists the users who liked the signed-in user in a RecyclerView, and a row's chat button opens
 * ChatActivity for that user. a(Bundle) sets up the list with an empty adapter and then calls
 * j_2.loadDefaultLikes(). Results come back through showLikes or showLikesList, and both hand the
 * list to the adapter. The Dagger component built in a(appComponent) injects this activity and
 * takes it as its view, and g(message) shows messages as toasts.
 */
package com.vellara.mvp.ui.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.friends.LikesListView;
import app.friends.LikesView;
import app.recommend.component.DaggerLikeYouComponent;

import com.jess.arms.application.f_2;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.user.Follower;
import com.vellara.mvp.presenter.recommend.LikeYouPresenter;
import com.vellara.mvp.ui.activity.im.ChatActivity;
import com.vellara.mvp.ui.adapter.follow.LikeYouAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;

import java.util.ArrayList;

/**
 * The users who liked the signed-in user; a row's chat button opens a chat with that user.
 */
public class LikeYouActivity extends f_2<LikeYouPresenter> implements LikesView, LikesListView {

    /**
     * Assigned in a(Bundle). showLikes and showLikesList dereference it, so they must not run
     * before that method has.
     */
    LikeYouAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, LikeYouActivity.class);
        // Same extra key and value as every start() method in this package.
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerLikeYouComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_like_you;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new PreCacheLayoutManager(this));
        // Starts from an empty raw ArrayList, so the list stays blank until showLikesList passes
        // data in.
        adapter = new LikeYouAdapter(this, new ArrayList(), new LikeYouAdapter.ChatListener() {
            @Override
            public void onChatClick(Follower follower) {
                // The chat peer id comes from RtmManager.buildUserId applied to the follower's
                // account id, and the nickname is passed as the second argument.
                ChatActivity.start(LikeYouActivity.this, RtmManager.buildUserId(follower.followerAccountID),
                        follower.followerNickName);
            }
        });
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so a result that arrives at once has
        // an adapter to go into.
        j_2.loadDefaultLikes();
    }

    @Override
    public void showLikes(ArrayList likeList) {
        // Both view interfaces end in the same adapter update.
        showLikesList(likeList);
    }

    @Override
    public void showLikesList(ArrayList likeList) {
        adapter.updateData(true, likeList);
    }

    @Override
    public void setLoadingState(boolean loading) {
    }

    @Override
    public void g(String message) {
        ToastUtils.showToast(this, message);
    }
}
