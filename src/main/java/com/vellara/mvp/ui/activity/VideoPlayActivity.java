/*
 * Plays one video whose id and topic id arrive as Intent extras, and shows the topic attached to
 * it in panels around the player. a(Bundle) copies the extras into j_2, sets up the embedded
 * YouTube player, and calls j_2.refreshTopic() only when a topic id was given. The TopicView
 * callbacks showTopicUpdate, showTopic, showReviews, showReviewEnd and showReviewError fill the
 * views from results. Clicks on the author, topic body, like and reply areas go through onClicked,
 * and the reply area opens a review popup that can open a text-input popup in turn. Full-screen
 * changes from the player switch the screen orientation and hide the topic panels, and the player
 * view is released in onDestroy.
 */
package com.vellara.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.component.DaggerVideoPlayComponent;
import app.channel.TopicView;

import com.bumptech.glide.GenericTransitionOptions;
import com.coorchice.library.SuperTextView;
import com.jess.arms.application.f_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.jess.arms.mvp.g_2;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.Review;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.presenter.VideoPlayPresenter;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;
import com.vellara.mvp.ui.activity.community.TopicActivity;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;
import com.vellara.mvp.ui.widget.AutoLineLayout;
import com.vellara.mvp.ui.widget.PraiseView;
import com.vellara.mvp.ui.widget.xPopup.CommentInputPopup;
import com.vellara.mvp.ui.widget.xPopup.ReviewInputPop;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import timber.log.Timber;

import java.util.ArrayList;

/**
 * Implements TopicView so topic and review results can be pushed into this screen.
 */
public class VideoPlayActivity extends f_2<VideoPlayPresenter> implements TopicView {
    /**
     * Null until the player view reports ready; initYouTubePlayer uses it to tell a first setup
     * from a reload of j_2.name.
     */
    com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player;

    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;

    @BindView(R.id.rlAuthor)
    RelativeLayout rlAuthor;
    @BindView(R.id.imgCommHeader)
    ImageView imgCommHeader;
    @BindView(R.id.tvCommUserName)
    TextView tvCommUserName;
    @BindView(R.id.tvCommTimer)
    TextView tvCommTimer;
    @BindView(R.id.llCommMore)
    LinearLayout llCommMore;

    @BindView(R.id.llTopicContent)
    LinearLayout llTopicContent;
    @BindView(R.id.tvCommTitle)
    TextView tvCommTitle;
    @BindView(R.id.tvCommContent)
    TextView tvCommContent;

    @BindView(R.id.stvReviewLikeCount)
    SuperTextView stvReviewLikeCount;
    @BindView(R.id.stvReviewCommentCount)
    SuperTextView stvReviewCommentCount;
    @BindView(R.id.llReviewLike)
    LinearLayout llReviewLike;
    @BindView(R.id.llTopicReply)
    LinearLayout llTopicReply;

    @BindView(R.id.autoLineLayout)
    AutoLineLayout autoLineLayout;

    @BindView(R.id.rlTopContent)
    RelativeLayout rlTopContent;
    @BindView(R.id.llBottomContent)
    LinearLayout llBottomContent;

    private LayoutInflater inflater;

    /**
     * A topicId of -1 makes a(Bundle) skip the topic refresh, so pass a real id whenever the topic
     * panels should be filled.
     */
    public static void start(Context context,String videoCover,String videoId,int topicId) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_video_cover", videoCover);
        intent.putExtra("intent_param_video_id", videoId);
        intent.putExtra("intent_param_topic_id",topicId);
        context.startActivity(intent);
    }

    @Override
    public void J() {
        finish();
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    /**
     * j_2.name must be set before initYouTubePlayer, because the player loads j_2.name. topicId
     * falls back to -1 when the extra is absent, and that value skips the refresh.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        // Kept for inflating tag chips in showTopicUpdate.
        inflater = LayoutInflater.from(getActivity());
        setTitle("");
        j_2.name= getIntent().getStringExtra("intent_param_video_id");
        j_2.topicId= getIntent().getIntExtra("intent_param_topic_id",-1);
        initYouTubePlayer();
        if(j_2.topicId != -1){
            j_2.refreshTopic();
        }
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerVideoPlayComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_video_play;
    }

    /**
     * The like count and icon are repainted from j_2.topic, not from the argument. The praise
     * animation on the like counter plays only when the passed topic is liked.
     */
    @Override
    public void showTopic(Topic topic) {
        refreshLikeState();
        if (topic.topicLiked) {
            new PraiseView(stvReviewLikeCount, this).show();
        }
    }

    /**
     * A null topic is ignored. Otherwise the topic is stored in j_2.topic first, because
     * refreshLikeState at the end reads j_2.topic and must see the new values. Then the author
     * header, title, body, tag chips and counters are filled.
     */
    @Override
    public void showTopicUpdate(Topic topic) {
        if (topic == null) return;
        j_2.topic = topic;
        // Loads the author's avatar with a fade-in; the calls that follow configure the request
        // before into() starts it.
        com.jess.arms.http.imageloader.glide.g_2<Drawable> glideRequest = com.jess.arms.http.imageloader.glide.c_2.a(getActivity())//
                .load(topic.getTopicUserHeaderUrl())
                .transition(GenericTransitionOptions.with(R.anim.fade_in));
        glideRequest.a(new d_2(this));
        glideRequest.b(R.drawable.icon_header_default2);
        glideRequest.a(R.drawable.icon_header_default2);
        glideRequest.into(imgCommHeader);
        tvCommUserName.setText(topic.getTopicUserName());
        tvCommTimer.setText(FormatUtils.formatDate(topic.getCreateTime()));
        tvCommTitle.setText(topic.topicTitle);
        // TextUtils.isEmpty is true for both null and "", so either case hides the body view
        // instead of leaving an empty gap.
        if (TextUtils.isEmpty(topic.getShortContent())) {
            tvCommContent.setVisibility(View.GONE);
        } else {
            tvCommContent.setVisibility(View.VISIBLE);
            tvCommContent.setText(topic.getShortContent());
            // Html.fromHtml(...).toString() strips the markup, so only plain text reaches
            // setCollapsibleText.
            FormatUtils.setCollapsibleText(
                    Html.fromHtml(topic.getShortContent()).toString(), tvCommContent, 2);//filter html
        }

        // The tag row is hidden and cleared on every update. It is shown again below once at least
        // one tag has been added.
        autoLineLayout.setVisibility(View.GONE);
        //清空避免重复加载
        autoLineLayout.removeAllViews();

        // A null tag list leaves the row empty and hidden. A tag with an empty name is skipped
        // after its view is inflated, so it never appears and never counts toward the visibility
        // check below. For example, tags ["", "music"] yield one chip.
        if (topic.getTags() != null) {
            for (Tag tag : topic.getTags()) {
                View childView = inflater.inflate(R.layout.single_string_tag_drak, null);
                TextView textView = (TextView) childView.findViewById(R.id.tvTag);
                String name = tag.tagName;
                if (TextUtils.isEmpty(name)) continue;
                textView.setText(name);
                autoLineLayout.addView(childView);
                // The Tag rides on the view, so the click handler reads back the tapped tag from v
                // instead of capturing the loop variable.
                childView.setTag(tag);
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicActivity.start(VideoPlayActivity.this, (Tag) v.getTag());
                    }
                });
            }
        }
        if (autoLineLayout.getChildCount() > 0) {
            autoLineLayout.setVisibility(View.VISIBLE);
        }
        stvReviewCommentCount.setText(topic.getTopicReplyCount());
        stvReviewLikeCount.setText(topic.getTopicLikeCount());
        refreshLikeState();
    }

    /**
     * Forwards a page of reviews to the review popup. reviewPopup is created only in
     * showReviewPopup, so that method must have run first.
     */
    @Override
    public void showReviews(boolean need_refresh, ArrayList<Review> reviews) {
        ((ReviewInputPop)reviewPopup).showReviews(need_refresh,reviews);
    }


    /**
     * On the first call, listeners are registered and the video is loaded in onReady, from 0
     * seconds, once the view hands over its player. Once player is set, later calls reload
     * j_2.name directly.
     */
    public void initYouTubePlayer() {
        if (player == null) {
            youTubePlayerView.addYouTubePlayerListener(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
                @Override
                public void onError(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                    super.onError(youTubePlayer, error);
                }

                @Override
                public void onReady(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer initializedYouTubePlayer) {
                    // Keeping the ready player lets later initYouTubePlayer calls reload without
                    // registering the listeners again.
                    player = initializedYouTubePlayer;
                    try {
                        initializedYouTubePlayer.loadVideo(j_2.name, 0f);
                    } catch (Exception e) {
                    }
                }
            });
            // Entering or leaving full screen through the player's own controls drives both the
            // orientation and whether the topic panels are shown.
            youTubePlayerView.addFullScreenListener(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    setFullscreen(true);
                    setTopContentVisible(false);
                }

                @Override
                public void onYouTubePlayerExitFullScreen() {
                    setFullscreen(false);
                    setTopContentVisible(true);
                }
            });
        } else {
            player.loadVideo(j_2.name, 0f);
        }
    }

    /**
     * Both stay null until their show method first runs, and each show call builds a fresh popup
     * that overwrites the field.
     */
    public c_2 reviewPopup, replyPopup;

    /**
     * Requests reviews starting from id "0", then builds and shows the review list popup. Its
     * listener passes later page ids back to j_2.loadReviews, opens the input popup, and handles
     * review likes.
     */
    public void showReviewPopup() {
        j_2.loadReviews("0");
        ReviewInputPop.OnReviewInputListener listener = new ReviewInputPop.OnReviewInputListener() {
            @Override
            public void onLoadMoreReviews(String min_review_id) {
                j_2.loadReviews(min_review_id);
            }

            @Override
            public void onInputPanelClicked() {
                showReplyPopup();
            }

            @Override
            public void onReplyClicked(View view,Review review) {
                // A false result from requireLogin lets the like proceed. The praise animation
                // runs only when review.reviewLiked reads false after j_2.likeReview has returned.
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    j_2.likeReview(review);
                    if (!review.reviewLiked) {
                        PraiseView praiseView = new PraiseView(view, VideoPlayActivity.this);
                        praiseView.show();
                    }
                }
            }
        };
        // The popup is built with j_2.topicId, so it belongs to the topic given at launch.
        reviewPopup = new ReviewInputPop(this, listener, j_2.topicId);
        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(this);
        builder.a(true);
        builder.a(new com.lxj.xpopup.e.d_2() {
                    @Override
                    public void b() {

                    }
                    @Override
                    public void onDismiss() {

                    }
                });
        builder.a(reviewPopup);
        reviewPopup.s();
    }
    /**
     * Builds a fresh text-input popup. A sent comment goes to submitReview, cancel calls c() on
     * the popup, and dismissal hides the keyboard.
     */
    public void showReplyPopup() {
        CommentInputPopup.CommentListener listener = new CommentInputPopup.CommentListener() {

            @Override
            public void onCommentSent(String review) {
                submitReview(review);
            }

            @Override
            public void onCancel() {
                replyPopup.c();
            }
        };
        replyPopup = new CommentInputPopup(this, listener);
        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(this);
        builder.a(true);
        builder.a(new com.lxj.xpopup.e.d_2() {
                    @Override
                    public void b() {
                    }

                    @Override
                    public void onDismiss() {
                        ((CommentInputPopup)replyPopup).hideKeyboard();
                    }
                });
        builder.a(replyPopup);
        replyPopup.s();
    }
    /**
     * Reads j_2.topic, so a topic must already be stored there. A liked topic gets the selected
     * icon and colorTextLight text; an unliked one gets the white icon and white text. setBounds
     * with the drawable's minimum size is required because setCompoundDrawables, unlike
     * setCompoundDrawablesWithIntrinsicBounds, draws nothing without bounds.
     */
    public void refreshLikeState() {
        stvReviewLikeCount.setText("" + j_2.topic.getTopicLikeCount());

        boolean isLiked = j_2.topic.topicLiked;
        Drawable likeDrawable = getResources().getDrawable(isLiked ? R.drawable.icon_like_selected : R.drawable.icon_like_normal_white);
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        stvReviewLikeCount.setCompoundDrawables(likeDrawable, null, null, null);
        stvReviewLikeCount.setTextColor(getResources().getColor(isLiked?R.color.colorTextLight:R.color.white));
        Timber.d("VIDEOAPP:UPDATE_LIKE");
    }
    /**
     * The list is redrawn only while the review popup is on screen.
     */
    @Override
    public void showReviewEnd() {
        if(reviewPopup.isShown())
            ((ReviewInputPop)reviewPopup).refreshAdapter();
    }

    /**
     * Shows the message as a toast.
     */
    @Override
    public void g(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    /**
     * Lets code that expects an Activity getter use this screen itself.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Reloads reviews from id "0" and closes the input popup. The null check covers the case where
     * the input popup was never opened.
     */
    @Override
    public void showReviewError() {
        j_2.loadReviews("0");
        if(replyPopup!=null)
            replyPopup.c();
    }

    /**
     * Leading and trailing whitespace is trimmed before j_2.createReview, so content must not be
     * null.
     */
    public void submitReview(String content) {
        j_2.createReview(content.trim());
    }

    /**
     * In full screen, back first calls exitFullScreen, which fires the exit listener registered in
     * initYouTubePlayer to restore portrait and the panels. Only a later press closes the screen.
     */
    @Override
    public void onBackPressed() {
        // youtube
        if (youTubePlayerView.isFullScreen()) {
            youTubePlayerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.rlAuthor, R.id.llTopicContent, R.id.llCommMore, R.id.llTopicReply, R.id.llReviewLike})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rlAuthor:
                Timber.d("VIDEOAPP:CLICKED AUTHOR");
                // In this class j_2.topic is assigned only in showTopicUpdate, so the author tap
                // does nothing until a topic has arrived.
                if (j_2.topic != null)
                    UserHomePageActivity.start(this, j_2.topic.topicUserInfo.accountID);
                break;
            case R.id.llCommMore:
                Timber.d("VIDEOAPP:MORE");
                break;
            case R.id.llReviewLike:
                // Same login gate as review likes: the topic is liked only when requireLogin
                // returns false.
                if (!Account2.getInstance(this).requireLogin(this)) {
                    j_2.likeTopic();
                }
                break;
            case R.id.llTopicContent:
                // Uses topicId from the Intent, so this works even before the topic data has
                // loaded.
                CommunityDetailActivity.start(this, j_2.topicId);
                break;
            case R.id.llTopicReply:
                Timber.d("VIDEOAPP:CLICKED llTopicReply");
                showReviewPopup();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a view that was never bound; the player view is released before
        // super.onDestroy.
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
        super.onDestroy();
    }

    /**
     * Hides or shows the top and bottom topic panels together, so the player fills the screen
     * while full screen is on.
     */
    public void setTopContentVisible(boolean visible) {
        rlTopContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        llBottomContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for a new orientation only when the current one differs. Entering full screen in
     * portrait requests landscape, but entering it already in landscape changes nothing. Leaving
     * full screen in landscape requests portrait.
     */
    public void setFullscreen(boolean fullscreen) {
        if (fullscreen){
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
