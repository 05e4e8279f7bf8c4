/*
 * The constructor makes two passes over source. First come typed lookups, one per field. Then a
 * loop over the ids array looks up each clickable view again, stores it in clickViews and gives it
 * a debounced listener that forwards to target.onClicked. Every lookup is required, so a layout
 * lacking any listed id, or holding it as an incompatible type, throws an IllegalStateException.
 * unbind() nulls the fields first and then walks clickViews to detach the listeners. ids and
 * clickViews stay index-aligned.
 */
package com.vellara.mvp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.library.AutoFlowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

/**
 * Binds TabMineFragment's views and its onClicked handler from an inflated layout, and undoes that in
 * unbind(). One instance serves one target, and unbind() may run only once.
 */
public class TabMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(). The null check in unbind() depends on it.
   */
  private TabMineFragment target;

  /** The views whose clicks go to target.onClicked(v), kept so unbind() can detach them. */
  private View[] clickViews;

  public TabMineFragment_ViewBinding(final TabMineFragment target, View source) {
    this.target = target;

    // llLogin also appears in the click ids below, so the same view is both a field and a click
    // source. Several others are too, such as llSetting, llFollowers and imgBgTop.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.llNotLogin, "field 'llNotLogin'", RelativeLayout.class);
    target.rlTopHidden = Utils.findRequiredViewAsType(source, R.id.rlTopHidden, "field 'rlTopHidden'", RelativeLayout.class);
    target.llMoreData = Utils.findRequiredViewAsType(source, R.id.llMoreData, "field 'llMoreData'", LinearLayout.class);
    // Field and id names differ here: appBarLayout comes from R.id.app_bar, and a failure reports
    // the field name.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.rlLikes = Utils.findRequiredViewAsType(source, R.id.rlLikes, "field 'rlLikes'", RelativeLayout.class);
    target.rlHeart = Utils.findRequiredViewAsType(source, R.id.rlHeart, "field 'rlHeart'", RelativeLayout.class);
    target.imgRegion = Utils.findRequiredViewAsType(source, R.id.imgRegion, "field 'imgRegion'", ImageView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.imgGender, "field 'imgGender'", ImageView.class);
    // swipeRefreshLayout holds a SwipeToLoadLayout from com.aspsine.swipetoloadlayout, so the
    // field's type must accept that class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeToLoadLayout.class);
    target.tvAccountID = Utils.findRequiredViewAsType(source, R.id.tvAccountID, "field 'tvAccountID'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvAccountLevel = Utils.findRequiredViewAsType(source, R.id.tvAccountLevel, "field 'tvAccountLevel'", TextView.class);
    target.imgSetting2 = Utils.findRequiredViewAsType(source, R.id.imgSetting2, "field 'imgSetting2'", ImageView.class);
    target.llSetting2 = Utils.findRequiredViewAsType(source, R.id.llSetting2, "field 'llSetting2'", LinearLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
    target.tvLikesCount = Utils.findRequiredViewAsType(source, R.id.tvLikesCount, "field 'tvLikesCount'", TextView.class);
    target.imgRedDot2 = Utils.findRequiredViewAsType(source, R.id.imgRedDot2, "field 'imgRedDot2'", ImageView.class);
    target.rlSeeking = Utils.findRequiredViewAsType(source, R.id.rlSeeking, "field 'rlSeeking'", RelativeLayout.class);
    // imgMoreData is read from id imgSeekMoreData. Renaming either side means updating this line.
    target.imgMoreData = Utils.findRequiredViewAsType(source, R.id.imgSeekMoreData, "field 'imgMoreData'", ImageView.class);
    target.imgBgTop = Utils.findRequiredViewAsType(source, R.id.imgBgTop, "field 'imgBgTop'", ImageView.class);
    target.llVistors = Utils.findRequiredViewAsType(source, R.id.llVistors, "field 'llVistors'", LinearLayout.class);
    // likesCount is a LinearLayout and also a click source; the count text lives in tvLikesCount.
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.likesCount, "field 'likesCount'", LinearLayout.class);
    target.llViewMore = Utils.findRequiredViewAsType(source, R.id.llViewMore, "field 'llViewMore'", LinearLayout.class);
    target.llFollowing = Utils.findRequiredViewAsType(source, R.id.llFollowing, "field 'llFollowing'", LinearLayout.class);
    target.llFollowers = Utils.findRequiredViewAsType(source, R.id.llFollowers, "field 'llFollowers'", LinearLayout.class);
    target.llFavorite = Utils.findRequiredViewAsType(source, R.id.llFavorite, "field 'llFavorite'", LinearLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    target.llPostOnly = Utils.findRequiredViewAsType(source, R.id.llPostOnly, "field 'llPostOnly'", LinearLayout.class);
    target.imgRedDot = Utils.findRequiredViewAsType(source, R.id.imgRedDot, "field 'imgRedDot'", ImageView.class);
    target.tvFollowing = Utils.findRequiredViewAsType(source, R.id.tvFollowing, "field 'tvFollowing'", TextView.class);
    target.tvFollowers = Utils.findRequiredViewAsType(source, R.id.tvFollowers, "field 'tvFollowers'", TextView.class);
    target.tvFavorites = Utils.findRequiredViewAsType(source, R.id.tvFavorites, "field 'tvFavorites'", TextView.class);
    target.tvVistors = Utils.findRequiredViewAsType(source, R.id.tvVistors, "field 'tvVistors'", TextView.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rlBackground, "field 'rlBackground'", RelativeLayout.class);
    target.llID = Utils.findRequiredViewAsType(source, R.id.llID, "field 'llID'", LinearLayout.class);
    target.imgMessage2 = Utils.findRequiredViewAsType(source, R.id.imgMessage2, "field 'imgMessage2'", ImageView.class);
    // rlUnloginTop is looked up as a plain View, so any view type under that id will bind.
    target.rlUnloginTop = Utils.findRequiredViewAsType(source, R.id.rlUnloginTop, "field 'rlUnloginTop'", View.class);
    target.llBattleFields = Utils.findRequiredViewAsType(source, R.id.llBattleFields, "field 'llBattleFields'", LinearLayout.class);
    // viewPager is the androidx ViewPager and tabLayout is the Material TabLayout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.cbPost = Utils.findRequiredViewAsType(source, R.id.cbPost, "field 'cbPost'", CheckBox.class);
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.llPersonInfo, "field 'llPersonInfo'", LinearLayout.class);
    target.llCharacterContainer = Utils.findRequiredViewAsType(source, R.id.llCharacterContainer, "field 'llCharacterContainer'", RelativeLayout.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tvWinRate, "field 'tvWinRate'", TextView.class);
    target.tvIamSeeking = Utils.findRequiredViewAsType(source, R.id.tvIamSeeking, "field 'tvIamSeeking'", TextView.class);
    // Three hero images numbered 0 to 2, all required.
    target.imgHero0 = Utils.findRequiredViewAsType(source, R.id.imgHero0, "field 'imgHero0'", ImageView.class);
    target.imgHero1 = Utils.findRequiredViewAsType(source, R.id.imgHero1, "field 'imgHero1'", ImageView.class);
    target.imgHero2 = Utils.findRequiredViewAsType(source, R.id.imgHero2, "field 'imgHero2'", ImageView.class);
    target.imgBigRank = Utils.findRequiredViewAsType(source, R.id.imgBigRank, "field 'imgBigRank'", ImageView.class);
    target.tvRankChild = Utils.findRequiredViewAsType(source, R.id.tvRankChild, "field 'tvRankChild'", TextView.class);
    target.tvMainRoles = Utils.findRequiredViewAsType(source, R.id.tvMainRoles, "field 'tvMainRoles'", TextView.class);
    target.imgDiamond = Utils.findRequiredViewAsType(source, R.id.imgDiamond, "field 'imgDiamond'", ImageView.class);
    // aflSeeking and aflSelfTags use the AutoFlowLayout from com.example.library.
    target.aflSeeking = Utils.findRequiredViewAsType(source, R.id.aflSeeking, "field 'aflSeeking'", AutoFlowLayout.class);
    target.llPersonalTags = Utils.findRequiredViewAsType(source, R.id.llPersonalTags, "field 'llPersonalTags'", LinearLayout.class);
    target.aflSelfTags = Utils.findRequiredViewAsType(source, R.id.aflSelfTags, "field 'aflSelfTags'", AutoFlowLayout.class);
    target.tvSologn = Utils.findRequiredViewAsType(source, R.id.tvSologn, "field 'tvSologn'", TextView.class);
    target.tvMainHero = Utils.findRequiredViewAsType(source, R.id.tvMainHero, "field 'tvMainHero'", TextView.class);

    // llPostOnly is listed twice in @OnClick (once by its number); one listener serves it.
    int[] ids = { R.id.llSetting2, R.id.llSetting, R.id.llPostOnly, R.id.llFollowers, R.id.llFollowing, R.id.rlHeart, R.id.likesCount, R.id.llVistors, R.id.imgBgTop, R.id.llFavorite, R.id.tvAccountName, R.id.llID, R.id.llPersonInfo, R.id.llLogin, R.id.llMoreData, R.id.llViewMore, R.id.llCharacterContainer };
    // Sized from ids so each slot holds the view for the id at the same index. The 17 ids give 17
    // listeners.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Where an id also backs a field, this lookup returns the same view as the typed lookup
      // above. Its failure message names onClicked instead of a field.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClicked'");
      // Each view gets its own listener, and all of them forward to the same target.onClicked with
      // the tapped view as the argument.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Captures the final constructor parameter, not the field this.target.
          target.onClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    TabMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set. Listener removal goes through clickViews below, not
    // through these fields.
    target.llLogin = null;
    target.llNotLogin = null;
    target.rlTopHidden = null;
    target.llMoreData = null;
    target.appBarLayout = null;
    target.rlLikes = null;
    target.rlHeart = null;
    target.imgRegion = null;
    target.imgGender = null;
    target.swipeRefreshLayout = null;
    target.tvAccountID = null;
    target.tvAccountName = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvAccountLevel = null;
    target.imgSetting2 = null;
    target.llSetting2 = null;
    target.imgHeader = null;
    target.tvLikesCount = null;
    target.imgRedDot2 = null;
    target.rlSeeking = null;
    target.imgMoreData = null;
    target.imgBgTop = null;
    target.llVistors = null;
    target.likesCount = null;
    target.llViewMore = null;
    target.llFollowing = null;
    target.llFollowers = null;
    target.llFavorite = null;
    target.llSetting = null;
    target.llPostOnly = null;
    target.imgRedDot = null;
    target.tvFollowing = null;
    target.tvFollowers = null;
    target.tvFavorites = null;
    target.tvVistors = null;
    target.rlBackground = null;
    target.llID = null;
    target.imgMessage2 = null;
    target.rlUnloginTop = null;
    target.llBattleFields = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.cbPost = null;
    target.llPersonInfo = null;
    target.llCharacterContainer = null;
    target.tvWinRate = null;
    target.tvIamSeeking = null;
    target.imgHero0 = null;
    target.imgHero1 = null;
    target.imgHero2 = null;
    target.imgBigRank = null;
    target.tvRankChild = null;
    target.tvMainRoles = null;
    target.imgDiamond = null;
    target.aflSeeking = null;
    target.llPersonalTags = null;
    target.aflSelfTags = null;
    target.tvSologn = null;
    target.tvMainHero = null;

    // Works from clickViews, so it still reaches the views after the fields above are nulled. Each
    // of the 17 views drops its listener, and with it the listener's reference to the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Drops the array so this binding no longer holds the views.
    clickViews = null;
  }
}
