/*
 * Shows one hero comment passed in the intent, plus the hero's average score. initData stores the
 * hero id and the comment in mPresenter, draws the comment and wires the edit, delete and share
 * buttons. It then asks for the summary, which arrives in showCommentProfile. When a
 * HeroCommentUpdateEvent with the same comment id is posted on the event bus, onCommentUpdate
 * merges it into the presenter's comment and redraws.
 */
package com.vellara.mvp.ui.activity.hero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.vellara.app.event.HeroCommentUpdateEvent;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.hero.HeroComment;
import com.vellara.mvp.model.entity.hero.HeroCommentProfileData;
import com.vellara.mvp.presenter.hero.comment.CommentActPresenter;

import org.simple.eventbus.Subscriber;

import java.util.Locale;

import app.di.comment.CommentComponentImpl;
import app.hero.comment.contract.HeroCommentProfileView;
import per.wsj.library.AndRatingBar;

/**
 * One comment on a hero: its score and text, with edit, delete and share for the user's own comment.
 */
public class CommentActivity extends BaseActivity<CommentActPresenter> implements HeroCommentProfileView {

    private static final String EXTRA_HERO_ID = "intent_param_hero_id";
    /**
     * The comment travels as a Serializable extra and is read back with getSerializableExtra.
     */
    private static final String EXTRA_COMMENT = "extra_comment";

    public static void start(Context context, int heroId, HeroComment comment) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(EXTRA_HERO_ID, heroId);
        intent.putExtra(EXTRA_COMMENT, comment);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CommentComponentImpl.builder()
                .appComponent((com.jess.arms.b.a.a) appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hero_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter must hold the hero id and the comment before showComment and the button
        // lambdas read them.
        mPresenter.setHeroId(getIntent().getIntExtra(EXTRA_HERO_ID, 0));
        mPresenter.setComment((HeroComment) getIntent().getSerializableExtra(EXTRA_COMMENT));
        // Reads the comment back from the presenter; a missing extra gives null, and showComment
        // then leaves the views empty.
        showComment(mPresenter.getComment());
        findViewById(R.id.btnEdit).setOnClickListener(
                v -> EditActivity.start(this, mPresenter.getHeroId(), mPresenter.getComment()));
        findViewById(R.id.btnDelete).setOnClickListener(v -> mPresenter.deleteComment());
        findViewById(R.id.btnShare).setOnClickListener(v -> mPresenter.shareComment());
        mPresenter.loadCommentsSummary();
    }

    /**
     * The score is on a scale of twice the stars, so a score of 8 fills 4 stars.
     */
    private void showComment(HeroComment comment) {
        if (comment == null) {
            return;
        }
        ((AndRatingBar) findViewById(R.id.ratingBar)).setRating(comment.getScore() / 2);
        ((TextView) findViewById(R.id.tvContent)).setText(comment.getContent());
    }

    @Subscriber
    public void onCommentUpdate(HeroCommentUpdateEvent event) {
        HeroComment comment = mPresenter.getComment();
        // Events for other comments are ignored. The comment is updated in place, so the edit
        // button later passes the updated object.
        if (comment != null && event.getCommentId().equals(comment.getCommentId())) {
            comment.update(event.getComment());
            showComment(comment);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showCommentProfile(HeroCommentProfileData commentProfile) {
        // A null profile leaves the previous text. Otherwise the average is shown with one
        // decimal, so 3.46 shows as 3.5, and Locale.US keeps the decimal point a dot whatever the
        // device locale.
        if (commentProfile != null) {
            ((TextView) findViewById(R.id.tvReviewScore)).setText(
                    String.format(Locale.US, "%.1f", commentProfile.getAvgScore()));
        }
    }
}
