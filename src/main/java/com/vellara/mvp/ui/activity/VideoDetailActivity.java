/*
 * Video page that plays a YouTube video and lists its details and recommendations. start packs the
 * video id, YouTube id and cover into the intent. a(Bundle) copies them onto j_2, prepares the
 * swipe layout and the list, asks j_2 to load the details and sets up the player. Details come
 * back through showVideoDetail, which fills the text views and hands the recommended videos to the
 * adapter. onNewIntent reruns the same setup with new extras, and the player's full-screen events
 * switch the screen orientation.
 */
package com.vellara.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.di.component.DaggerVideoDetailComponent;
import app.channel.VideoDetailView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.coorchice.library.SuperTextView;
import com.jess.arms.application.f_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.PlaceholderBeanR;
import com.vellara.mvp.model.entity.VideoData;
import com.vellara.mvp.model.entity.VideoDetailData;
import com.vellara.mvp.presenter.VideoDetailActPresenter;
import com.vellara.mvp.ui.adapter.VideoDetailCommentAdapter;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailActivity extends f_2<VideoDetailActPresenter> implements VideoDetailView, com.aspsine.swipetoloadlayout.b_2, com.aspsine.swipetoloadlayout.a {


    @BindView(R.id.tvVideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.stvVideoAuthor)
    SuperTextView stvVideoAuthor;
    @BindView(R.id.stvVideoViewer)
    SuperTextView stvVideoViewer;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.youtube_player_view)
    com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youTubePlayerView;

    com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer;
    private List commentList;
    private VideoDetailCommentAdapter commentAdapter;

    public static void start(Context context, VideoData data) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        // These keys must match the ones read in a(Bundle), including the spelling
        // "intent_parma_vid".
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_id", data.vdId);
        intent.putExtra("intent_parma_vid", data.vdYoutubeId);
        intent.putExtra("intent_param_vcover", data.vdCover);
        context.startActivity(intent);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_video_detail;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        j_2.videoId = getIntent().getIntExtra("intent_param_id", -1);
        // title receives the YouTube video id, not a caption; onReady and the reuse branch of
        // initYouTubePlayer pass it to loadVideo. description receives the cover.
        j_2.title = getIntent().getStringExtra("intent_parma_vid");
        j_2.description = getIntent().getStringExtra("intent_param_vcover");


        setTitle("");


        // The list and adapter are built before the detail load because showVideoDetail writes
        // into commentAdapter.
        initSwipeToLoadLayout();
        initRecyclerView();
        j_2.loadVideoDetail();
        initYouTubePlayer();
    }

    public void setFullScreen(boolean enable) {
        if (enable) {
            // An orientation is requested only when it differs from the current one; for example,
            // entering full screen while already in landscape changes nothing.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                } else {

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerVideoDetailComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showVideoDetail(VideoDetailData videoDetailData) {
        // A null response, or one without a video, leaves the whole screen untouched, including
        // the recommendations.
        if (videoDetailData != null && videoDetailData.video != null) {
            tvVideoTitle.setText(videoDetailData.video.vdTitle);
            stvVideoAuthor.setText(videoDetailData.video.vdAuthor);
            // The count is turned into a string first, so the text view gets text rather than a
            // number.
            stvVideoViewer.setText(String.valueOf(videoDetailData.video.vdViewCount));

            //更新推荐视频内容
            commentAdapter.setVideos(videoDetailData.getRecommendVideos());
        }
    }

    public void initYouTubePlayer() {
        // youTubePlayer stays null until onReady. The first call therefore registers the
        // listeners, and later calls, such as from onNewIntent, load the new id straight into the
        // existing player.
        if (youTubePlayer == null) {
            youTubePlayerView.addYouTubePlayerListener(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
                @Override
                public void onError(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer videoDetailYoutubePlayer, PlayerConstants.PlayerError error) {
                    super.onError(videoDetailYoutubePlayer, error);
                    Timber.d("VIDEOAPP: youtube player error = " + error.toString(), new Object[0]);
                }

                @Override
                public void onReady(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer videoDetailYoutubePlayer) {

                    // The ready player is kept for reuse, and the video starts at 0 seconds.
                    youTubePlayer = videoDetailYoutubePlayer;
                    try {
                        youTubePlayer.loadVideo(j_2.title, 0f);
                    } catch (Exception e) {

                    }
                }
            });
            // Full-screen changes made through the player's own control become orientation
            // requests through setFullScreen.
            youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {

                    setFullScreen(true);
                }

                @Override
                public void onYouTubePlayerExitFullScreen() {

                    setFullScreen(false);
                }
            });
        } else {
            youTubePlayer.loadVideo(j_2.title, 0f);
        }
    }


    public void initRecyclerView() {
        // The list starts with one PlaceholderBeanR item, so the adapter has one entry before any
        // details arrive.
        commentList = new ArrayList();
        commentList.add(new PlaceholderBeanR());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        commentAdapter = new VideoDetailCommentAdapter(getActivity(), commentList);
        recyclerView.setAdapter(commentAdapter);
    }


    public void initSwipeToLoadLayout() {
        // Pull-to-refresh and load-more are both switched off, yet this activity is still
        // registered as the listener for each.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void e() {

    }

    @Override
    public void g(String message) {

    }

    public Activity getActivity() {
        return VideoDetailActivity.this;
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void l() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {

        // A report carrying "ClientLog", 15 and the value of Z0() is handed to d_2.f() before the
        // player is released and the activity is torn down.
        d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 15, Z0()));
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that a(null) reads the new extras rather than the ones from the
        // first launch.
        setIntent(intent);
        // This rebuilds the list and adapter and reloads the details; if the player is already
        // ready, it loads the new video.
        a((Bundle) null);

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        // While the player is in full screen, back only leaves full screen; the next back press
        // closes the activity.
        if (youTubePlayerView.isFullScreen()) {
            youTubePlayerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
