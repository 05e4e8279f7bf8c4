/*
 * Shows teammates one card at a time from a list that j_2 fills page by page. showFriends appends
 * a page, or on refresh replaces the list and rewinds current to 0, and then redraws. The like and
 * skip buttons both advance through next(). Once current passes the last card, next() asks
 * j_2.loadTeammates for more, passing the last teammate's account id. teammates and current are
 * the shared state: current indexes the card on screen, and current equal to teammates.size()
 * means no card is shown.
 */
package com.vellara.mvp.ui.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.friends.FriendsListView;
import app.recommend.component.DaggerTeammateMatchComponent;

import com.jess.arms.application.f_2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.user.Teammate;
import com.vellara.mvp.presenter.recommend.TeammateMatchPresenter;
import com.vellara.mvp.ui.widget.stackcard.TeammateItem;

import java.util.ArrayList;

/**
 * Teammates matching the filter chosen in TeammateConfigActivity, one card at a time: like sends an
 * invite to the shown teammate, skip moves on; the next page is asked for when the cards run out.
 */
public class TeammateMatchActivity extends f_2<TeammateMatchPresenter> implements FriendsListView {

    /**
     * Grows a page at a time. Only a refreshing showFriends clears it.
     */
    private final ArrayList<Teammate> teammates = new ArrayList<>();
    /**
     * Ranges from 0 to teammates.size(). At the size, the empty text is showing instead of a card.
     */
    private int current;
    private FrameLayout cardContainer;

    public static void start(Context context) {
        Intent intent = new Intent(context, TeammateMatchActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerTeammateMatchComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_teammate_match;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        cardContainer = findViewById(R.id.flTeammateCard);
        // The bounds check blocks a like when no card is shown, for example before the first page
        // arrives.
        findViewById(R.id.btnTeammateLike).setOnClickListener(v -> {
            if (current < teammates.size()) {
                // The invite goes to the card on screen, read before next() moves current.
                j_2.likeOthers(teammates.get(current).tmAccountID);
                next();
            }
        });
        findViewById(R.id.btnTeammateSkip).setOnClickListener(v -> next());
        j_2.loadDefaultTeammates();
    }

    private void next() {
        // Already past the end: no increment, so current never exceeds the size, and repeated taps
        // send no further page requests.
        if (current >= teammates.size()) {
            return;
        }
        current++;
        // True exactly when the last card is passed. With 3 teammates and current moving from 2 to
        // 3, it calls loadTeammates with String.valueOf of teammates.get(2).tmAccountID.
        if (current >= teammates.size() && !teammates.isEmpty()) {
            j_2.loadTeammates(String.valueOf(teammates.get(teammates.size() - 1).tmAccountID));
        }
        showCurrent();
    }

    private void showCurrent() {
        // Clears the old card first, so the container holds at most one card.
        cardContainer.removeAllViews();
        boolean has = current < teammates.size();
        // The empty text shows whenever current has no card, including while the next page is
        // being fetched.
        findViewById(R.id.tvTeammateEmpty).setVisibility(has ? View.GONE : View.VISIBLE);
        if (has) {
            TeammateItem item = new TeammateItem(this, teammates.get(current));
            cardContainer.addView(item.getView(null, cardContainer));
        }
    }

    @Override
    public void showFriends(boolean refresh, ArrayList friendList) {
        // Without refresh, current stays where it is. If it sat at the old end, the first card of
        // the new page becomes visible; for example, with current at 3 and 3 new items added,
        // teammates.get(3) is shown.
        if (refresh) {
            teammates.clear();
            current = 0;
        }
        teammates.addAll(friendList);
        showCurrent();
    }

    @Override
    public void showFriendsPage(boolean newMsg, int type) {
    }

    @Override
    public void g(String message) {
        ToastUtils.showToast(this, message);
    }
}
