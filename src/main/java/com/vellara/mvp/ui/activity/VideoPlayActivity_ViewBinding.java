/*
 * Connects VideoPlayActivity's view fields to the views in an inflated layout, and routes clicks
 * on five of them to its onClicked method. The constructor finds each id in source through Butter
 * Knife's Utils, which throws if a required view is missing or of the wrong type. The five
 * clickable views are also kept here so unbind can detach their listeners. unbind nulls every
 * field it set on the target and may run only once.
 */
package com.vellara.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.AutoLineLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the bindings as already released.
     */
    private VideoPlayActivity target;

    /**
     * These five are held only so unbind can remove the click listeners set in the constructor.
     */
    private View viewRlAuthor;
    private View viewLlTopicContent;
    private View viewLlCommMore;
    private View viewLlReviewLike;
    private View viewLlTopicReply;

    /**
     * Each clickable view is fetched once as a plain View, cast for its typed field, and then
     * given a DebouncingOnClickListener, so a rapid double tap reaches target.onClicked once.
     */
    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
        // Reused for each clickable lookup; each value is copied into its matching view field
        // before the next lookup overwrites it.
        View view;
        // The description text goes into the exception message if the id is missing, naming both
        // the field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.rlAuthor, "field 'rlAuthor' and method 'onClicked'");
        target.rlAuthor = Utils.castView(view, R.id.rlAuthor, "field 'rlAuthor'", RelativeLayout.class);
        viewRlAuthor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
        target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
        target.tvCommTimer = Utils.findRequiredViewAsType(source, R.id.tvCommTimer, "field 'tvCommTimer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCommMore, "field 'llCommMore' and method 'onClicked'");
        target.llCommMore = Utils.castView(view, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
        viewLlCommMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llTopicContent, "field 'llTopicContent' and method 'onClicked'");
        target.llTopicContent = Utils.castView(view, R.id.llTopicContent, "field 'llTopicContent'", LinearLayout.class);
        viewLlTopicContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.tvCommTitle = Utils.findRequiredViewAsType(source, R.id.tvCommTitle, "field 'tvCommTitle'", TextView.class);
        target.tvCommContent = Utils.findRequiredViewAsType(source, R.id.tvCommContent, "field 'tvCommContent'", TextView.class);
        target.stvReviewLikeCount = Utils.findRequiredViewAsType(source, R.id.stvReviewLikeCount, "field 'stvReviewLikeCount'", SuperTextView.class);
        target.stvReviewCommentCount = Utils.findRequiredViewAsType(source, R.id.stvReviewCommentCount, "field 'stvReviewCommentCount'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.llReviewLike, "field 'llReviewLike' and method 'onClicked'");
        target.llReviewLike = Utils.castView(view, R.id.llReviewLike, "field 'llReviewLike'", LinearLayout.class);
        viewLlReviewLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llTopicReply, "field 'llTopicReply' and method 'onClicked'");
        target.llTopicReply = Utils.castView(view, R.id.llTopicReply, "field 'llTopicReply'", LinearLayout.class);
        viewLlTopicReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.autoLineLayout = Utils.findRequiredViewAsType(source, R.id.autoLineLayout, "field 'autoLineLayout'", AutoLineLayout.class);
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rlTopContent, "field 'rlTopContent'", RelativeLayout.class);
        target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.llBottomContent, "field 'llBottomContent'", LinearLayout.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call nulled target. The saved
     * view fields are used without null checks, which holds because they are set in the
     * constructor and cleared only here.
     */
    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.youTubePlayerView = null;
        target.rlAuthor = null;
        target.imgCommHeader = null;
        target.tvCommUserName = null;
        target.tvCommTimer = null;
        target.llCommMore = null;
        target.llTopicContent = null;
        target.tvCommTitle = null;
        target.tvCommContent = null;
        target.stvReviewLikeCount = null;
        target.stvReviewCommentCount = null;
        target.llReviewLike = null;
        target.llTopicReply = null;
        target.autoLineLayout = null;
        target.rlTopContent = null;
        target.llBottomContent = null;

        // Removing each listener drops the anonymous class that captures target, so the views no
        // longer reference the activity.
        viewRlAuthor.setOnClickListener(null);
        viewRlAuthor = null;
        viewLlCommMore.setOnClickListener(null);
        viewLlCommMore = null;
        viewLlTopicContent.setOnClickListener(null);
        viewLlTopicContent = null;
        viewLlReviewLike.setOnClickListener(null);
        viewLlReviewLike = null;
        viewLlTopicReply.setOnClickListener(null);
        viewLlTopicReply = null;
    }
}
