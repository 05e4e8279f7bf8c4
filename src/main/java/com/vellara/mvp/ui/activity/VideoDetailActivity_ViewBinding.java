/*
 * Finds VideoDetailActivity's title, author and view-count texts, its swipe layout, its list and
 * its YouTube player view in the inflated layout, and stores them on the activity. Each lookup
 * throws if its id is missing or holds another view type. No click listeners are set, so unbind
 * only nulls the six fields, and only once.
 */
package com.vellara.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.coorchice.library.SuperTextView;
import com.vellara.mobile.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.stvVideoAuthor = Utils.findRequiredViewAsType(source, R.id.stvVideoAuthor, "field 'stvVideoAuthor'", SuperTextView.class);
    target.stvVideoViewer = Utils.findRequiredViewAsType(source, R.id.stvVideoViewer, "field 'stvVideoViewer'", SuperTextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list is found under the swipe_target id, the same id PreferLanguageActivity_ViewBinding
    // uses for its list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second call throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTitle = null;
    target.stvVideoAuthor = null;
    target.stvVideoViewer = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.youTubePlayerView = null;
  }
}
