/*
 * Creates or edits a hero comment. initData stores the hero id and the optional comment in
 * mPresenter and fills the stars and text from that comment. It forwards the share checkbox to
 * mPresenter.onRankToggled and asks for the summary shown in showCommentProfile. submit turns the
 * rating into a score, skips incomplete input, and calls createComment when the presenter holds no
 * comment or editComment otherwise.
 */
package com.vellara.mvp.ui.activity.hero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.hero.HeroComment;
import com.vellara.mvp.model.entity.hero.HeroCommentProfileData;
import com.vellara.mvp.presenter.hero.comment.EditPresenter;

import java.util.Locale;

import app.di.comment.EditComponentImpl;
import app.hero.comment.contract.HeroCommentProfileDataView;
import per.wsj.library.AndRatingBar;

/**
 * Writes a new comment on a hero, or edits the signed-in user's comment: a score of one to five stars (sent as
 * twice the stars, as the lists show score / 2) and a text.
 */
public class EditActivity extends BaseActivity<EditPresenter> implements HeroCommentProfileDataView {

    private static final String EXTRA_HERO_ID = "intent_param_hero_id";
    private static final String EXTRA_COMMENT = "extra_comment";

    /** Opens the editor for heroId; comment is the user's own comment to edit, or null to write a new one. */
    public static void start(Context context, int heroId, HeroComment comment) {
        Intent intent = new Intent(context, EditActivity.class);
        intent.putExtra(EXTRA_HERO_ID, heroId);
        intent.putExtra(EXTRA_COMMENT, comment);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        EditComponentImpl.builder()
                .appComponent((com.jess.arms.b.a.a) appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hero_comment_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.setHeroId(getIntent().getIntExtra(EXTRA_HERO_ID, 0));
        HeroComment comment = (HeroComment) getIntent().getSerializableExtra(EXTRA_COMMENT);
        mPresenter.setComment(comment);
        AndRatingBar ratingBar = findViewById(R.id.ratingBar);
        EditText editContent = findViewById(R.id.editContent);
        if (comment != null) {
            // A score of 8 fills 4 stars, and the stored text is loaded so the user edits it
            // rather than starting from blank.
            ratingBar.setRating(comment.getScore() / 2);
            editContent.setText(comment.getContent());
        }
        CheckBox cbShare = findViewById(R.id.cbShare);
        // Each check or uncheck reaches the presenter at once, before any submit.
        cbShare.setOnCheckedChangeListener(mPresenter::onRankToggled);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
        mPresenter.loadCommentsSummary();
    }

    private void submit() {
        // Stars times two, rounded: 3.5 stars give 7 and 4 stars give 8. A rating under 0.25 stars
        // rounds to 0.
        int score = Math.round(((AndRatingBar) findViewById(R.id.ratingBar)).getRating() * 2);
        String text = ((EditText) findViewById(R.id.editContent)).getText().toString().trim();
        // With zero stars or text that is blank after trimming, nothing is sent and no message is
        // shown.
        if (score == 0 || TextUtils.isEmpty(text)) {
            return;
        }
        // The comment given to start decides the mode; null means a new comment.
        if (mPresenter.getComment() == null) {
            mPresenter.createComment(score, text);
        } else {
            mPresenter.editComment(score, text);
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
        // Same one-decimal average as the comment screen, so 3.46 shows as 3.5; a null profile
        // leaves the field unchanged.
        if (commentProfile != null) {
            ((TextView) findViewById(R.id.tvReviewScore)).setText(
                    String.format(Locale.US, "%.1f", commentProfile.getAvgScore()));
        }
    }
}
