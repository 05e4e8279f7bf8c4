/*
 * Looks up the widgets of the user home page under a root view, stores each in a field of
 * UserHomePageActivity, and routes taps on twelve clickable views to the activity's one
 * onClicked(View) method. The constructor does all lookups and listener wiring in one pass. unbind
 * later reverses it by nulling the activity's widget fields and detaching each listener. Besides
 * the activity reference, this class keeps only the clickable views, because unbind must reach
 * those again to clear their listeners. unbind may run once; a second call throws.
 */
package com.vellara.mvp.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.library.AutoFlowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vellara.mobile.R;

/**
 * Implements ButterKnife's Unbinder, so the owner releases everything through one unbind() call
 * without knowing which views were bound.
 */
public class UserHomePageActivity_ViewBinding implements Unbinder
{
    /**
     * Target of the bindings; set to null by unbind, and that null is how a repeated unbind is
     * detected.
     */
    private UserHomePageActivity activity;

    /**
     * Kept only so unbind can remove this view's click listener; the other View fields below serve
     * the same purpose for their own views.
     */
    private View followersView;

    private View followingView;

    private View followActionView;

    private View backView;

    private View back2View;

    private View postOnlyView;

    private View actionMoreView;

    private View actionMore2View;

    private View likesView;

    private View viewMoreView;

    private View moreDataView;

    /**
     * Holds the ftvFollow view, the one clickable view with no matching activity field.
     */
    private View followView;


    /**
     * Expects view to be the root that contains every id used below. A required lookup throws,
     * naming the field in its message, if an id is absent or has another type. So a layout edit
     * that drops or retypes a view fails here instead of leaving a null field.
     */
    public UserHomePageActivity_ViewBinding(UserHomePageActivity activity, View view)
    {
        this.activity = activity;

        // The quoted third argument is only the description used in that failure message.
        // findRequiredViewAsType finds the view and casts it to the given class in one step.
        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeToLoadLayout.class);
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Clickable views are fetched untyped first, because the same View is both cast into the
        // activity field and kept here for later listener removal. That is also why the
        // description names the method as well as the field.
        View view1 = Utils.findRequiredView(view, R.id.llFollowers, "field 'llFollowers' and method 'onClicked'");
        activity.llFollowers = Utils.castView(view1, R.id.llFollowers, "field 'llFollowers'", LinearLayout.class);
        followersView = view1;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still
        // pending, so a quick double tap reaches onClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Refers to the constructor parameter activity, not the field. Nulling the field
                // in unbind therefore does not release this reference; only removing the listener
                // does.
                activity.onClicked(v);
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.llFollowing, "field 'llFollowing' and method 'onClicked'");
        activity.llFollowing = Utils.castView(view2, R.id.llFollowing, "field 'llFollowing'", LinearLayout.class);
        followingView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClicked(v);
            }
        });

        // Display-only widgets are bound directly by type and get no listener, so unbind just
        // nulls their fields.
        activity.tvFollowing = Utils.findRequiredViewAsType(view, R.id.tvFollowing, "field 'tvFollowing'", TextView.class);
        activity.tvFollowers = Utils.findRequiredViewAsType(view, R.id.tvFollowers, "field 'tvFollowers'", TextView.class);
        activity.imgUserHeader = Utils.findRequiredViewAsType(view, R.id.imgUserHeader, "field 'imgUserHeader'", ImageView.class);
        activity.tvUserName = Utils.findRequiredViewAsType(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        activity.imgUserRegion = Utils.findRequiredViewAsType(view, R.id.imgUserRegion, "field 'imgUserRegion'", ImageView.class);
        activity.imgUserGender = Utils.findRequiredViewAsType(view, R.id.imgUserGender, "field 'imgUserGender'", ImageView.class);
        activity.tvAccountID = Utils.findRequiredViewAsType(view, R.id.tvAccountID, "field 'tvAccountID'", TextView.class);
        activity.tvAccountLevel = Utils.findRequiredViewAsType(view, R.id.tvAccountLevel, "field 'tvAccountLevel'", TextView.class);
        // The field name and the layout id differ here (appBarLayout from app_bar), as for
        // toolbarLayout from toolbar_layout. Renaming either the id or the field needs this
        // binding kept in step.
        activity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        activity.llBattleFields = Utils.findRequiredViewAsType(view, R.id.llBattleFields, "field 'llBattleFields'", LinearLayout.class);
        activity.toolbarLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        activity.llChatView = Utils.findRequiredViewAsType(view, R.id.llChatView, "field 'llChatView'", LinearLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.llFollowAction, "field 'llFollowAction' and method 'onClicked'");
        activity.llFollowAction = Utils.castView(view3, R.id.llFollowAction, "field 'llFollowAction'", LinearLayout.class);
        followActionView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClicked(v);
            }
        });

        activity.imgFollowAction = Utils.findRequiredViewAsType(view, R.id.imgFollowAction, "field 'imgFollowAction'", ImageView.class);
        activity.tvFollowAction = Utils.findRequiredViewAsType(view, R.id.tvFollowAction, "field 'tvFollowAction'", TextView.class);
        activity.llBottomAction = Utils.findRequiredViewAsType(view, R.id.llBottomAction, "field 'llBottomAction'", LinearLayout.class);
        activity.rlTopHidden = Utils.findRequiredViewAsType(view, R.id.rlTopHidden, "field 'rlTopHidden'", RelativeLayout.class);
        activity.rlBackground = Utils.findRequiredViewAsType(view, R.id.rlBackground, "field 'rlBackground'", RelativeLayout.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view4 = Utils.findRequiredView(view, R.id.llBack, "field 'llBack' and method 'onClicked'");
        activity.llBack = Utils.castView(view4, R.id.llBack, "field 'llBack'", LinearLayout.class);
        backView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClicked(v);
            }
        });

        View view5 = Utils.findRequiredView(view, R.id.llBack2, "field 'llBack2' and method 'onClicked'");
        activity.llBack2 = Utils.castView(view5, R.id.llBack2, "field 'llBack2'", LinearLayout.class);
        back2View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClicked(v);
            }
        });

        activity.imgBgTop = Utils.findRequiredViewAsType(view, R.id.imgBgTop, "field 'imgBgTop'", ImageView.class);
        View view6 = Utils.findRequiredView(view, R.id.llPostOnly, "field 'llPostOnly' and method 'onClicked'");
        activity.llPostOnly = Utils.castView(view6, R.id.llPostOnly, "field 'llPostOnly'", LinearLayout.class);
        postOnlyView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClicked(v);
            }
        });

        activity.cbPost = Utils.findRequiredViewAsType(view, R.id.cbPost, "field 'cbPost'", CheckBox.class);
        View view7 = Utils.findRequiredView(view, R.id.llActionMore, "field 'llActionMore' and method 'onClicked'");
        activity.llActionMore = Utils.castView(view7, R.id.llActionMore, "field 'llActionMore'", LinearLayout.class);
        actionMoreView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClicked(v);
            }
        });

        View view8 = Utils.findRequiredView(view, R.id.llActionMore2, "field 'llActionMore2' and method 'onClicked'");
        activity.llActionMore2 = Utils.castView(view8, R.id.llActionMore2, "field 'llActionMore2'", LinearLayout.class);
        actionMore2View = view8;
        view8.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClicked(v);
            }
        });

        activity.tvSologn = Utils.findRequiredViewAsType(view, R.id.tvSologn, "field 'tvSologn'", TextView.class);
        activity.rlSeeking = Utils.findRequiredViewAsType(view, R.id.rlSeeking, "field 'rlSeeking'", RelativeLayout.class);
        activity.aflSeeking = Utils.findRequiredViewAsType(view, R.id.aflSeeking, "field 'aflSeeking'", AutoFlowLayout.class);
        activity.aflSelfTags = Utils.findRequiredViewAsType(view, R.id.aflSelfTags, "field 'aflSelfTags'", AutoFlowLayout.class);
        activity.llSameAttrs = Utils.findRequiredViewAsType(view, R.id.llSameAttrs, "field 'llSameAttrs'", LinearLayout.class);
        activity.tvSameAttrs = Utils.findRequiredViewAsType(view, R.id.tvSameAttrs, "field 'tvSameAttrs'", TextView.class);
        // castView checks the runtime type, so rlLikes must stay a RelativeLayout in the layout or
        // construction throws.
        View view9 = Utils.findRequiredView(view, R.id.rlLikes, "field 'rlLikes' and method 'onClicked'");
        activity.rlLikes = Utils.castView(view9, R.id.rlLikes, "field 'rlLikes'", RelativeLayout.class);
        likesView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClicked(v);
            }
        });

        activity.tvLikesCount = Utils.findRequiredViewAsType(view, R.id.tvLikesCount, "field 'tvLikesCount'", TextView.class);
        activity.llSolog = Utils.findRequiredViewAsType(view, R.id.llSolog, "field 'llSolog'", LinearLayout.class);
        activity.llPersonalTags = Utils.findRequiredViewAsType(view, R.id.llPersonalTags, "field 'llPersonalTags'", LinearLayout.class);
        activity.rlHeart = Utils.findRequiredViewAsType(view, R.id.rlHeart, "field 'rlHeart'", RelativeLayout.class);
        activity.imgBigRank = Utils.findRequiredViewAsType(view, R.id.imgBigRank, "field 'imgBigRank'", ImageView.class);
        activity.tvRankChild = Utils.findRequiredViewAsType(view, R.id.tvRankChild, "field 'tvRankChild'", TextView.class);
        activity.imgDiamond = Utils.findRequiredViewAsType(view, R.id.imgDiamond, "field 'imgDiamond'", ImageView.class);
        View view10 = Utils.findRequiredView(view, R.id.llViewMore, "field 'llViewMore' and method 'onClicked'");
        activity.llViewMore = Utils.castView(view10, R.id.llViewMore, "field 'llViewMore'", LinearLayout.class);
        viewMoreView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClicked(v);
            }
        });

        activity.tvMainHero = Utils.findRequiredViewAsType(view, R.id.tvMainHero, "field 'tvMainHero'", TextView.class);
        activity.tvWinRate = Utils.findRequiredViewAsType(view, R.id.tvWinRate, "field 'tvWinRate'", TextView.class);
        activity.tvMainRoles = Utils.findRequiredViewAsType(view, R.id.tvMainRoles, "field 'tvMainRoles'", TextView.class);
        // The three hero images are bound as separate fields with ids numbered 0 to 2. A fourth
        // slot would need its own id, field, binding line and null in unbind.
        activity.imgHero0 = Utils.findRequiredViewAsType(view, R.id.imgHero0, "field 'imgHero0'", ImageView.class);
        activity.imgHero1 = Utils.findRequiredViewAsType(view, R.id.imgHero1, "field 'imgHero1'", ImageView.class);
        activity.imgHero2 = Utils.findRequiredViewAsType(view, R.id.imgHero2, "field 'imgHero2'", ImageView.class);
        activity.tvIamSeeking = Utils.findRequiredViewAsType(view, R.id.tvIamSeeking, "field 'tvIamSeeking'", TextView.class);
        View view11 = Utils.findRequiredView(view, R.id.llMoreData, "field 'llMoreData' and method 'onClicked'");
        activity.llMoreData = Utils.castView(view11, R.id.llMoreData, "field 'llMoreData'", LinearLayout.class);
        moreDataView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClicked(v);
            }
        });

        // Binds to imgSeekMoreData, an id that does not match the field name imgMoreData.
        // Searching the layout by field name will not find it.
        activity.imgMoreData = Utils.findRequiredViewAsType(view, R.id.imgSeekMoreData, "field 'imgMoreData'", ImageView.class);
        activity.imgLikeUser = Utils.findRequiredViewAsType(view, R.id.imgLikeUser, "field 'imgLikeUser'", ImageView.class);
        // Bound for its click only. The description mentions no field, and unbind has only its
        // listener to clear.
        View view12 = Utils.findRequiredView(view, R.id.ftvFollow, "method 'onClicked'");
        followView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All twelve listeners call the same method. Any per-view behavior has to be
                // chosen inside onClicked from the view passed in as v.
                activity.onClicked(v);
            }
        });
    }

    /**
     * Must run at most once, after the constructor. It clears the activity's fields first, then
     * detaches listeners from the kept views.
     */
    @Override
    public void unbind()
    {
        // Copies the field to a local, so the field can be cleared at once while the rest of the
        // method still reaches the activity.
        UserHomePageActivity target = activity;

        // On a second call the field is already null, so this throws instead of clearing again.
        // Callers must not unbind twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing this before touching anything else makes the instance count as released, even
        // if a later step were to throw.
        activity = null;
        // Nulls every activity field the constructor assigned, in the same order, so the activity
        // no longer holds views. Activity code that runs after unbind sees null in these fields.
        target.swipeRefreshLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.llFollowers = null;
        target.llFollowing = null;
        target.tvFollowing = null;
        target.tvFollowers = null;
        target.imgUserHeader = null;
        target.tvUserName = null;
        target.imgUserRegion = null;
        target.imgUserGender = null;
        target.tvAccountID = null;
        target.tvAccountLevel = null;
        target.appBarLayout = null;
        target.llBattleFields = null;
        target.toolbarLayout = null;
        target.llChatView = null;
        target.llFollowAction = null;
        target.imgFollowAction = null;
        target.tvFollowAction = null;
        target.llBottomAction = null;
        target.rlTopHidden = null;
        target.rlBackground = null;
        target.tvTitle = null;
        target.llBack = null;
        target.llBack2 = null;
        target.imgBgTop = null;
        target.llPostOnly = null;
        target.cbPost = null;
        target.llActionMore = null;
        target.llActionMore2 = null;
        target.tvSologn = null;
        target.rlSeeking = null;
        target.aflSeeking = null;
        target.aflSelfTags = null;
        target.llSameAttrs = null;
        target.tvSameAttrs = null;
        target.rlLikes = null;
        target.tvLikesCount = null;
        target.llSolog = null;
        target.llPersonalTags = null;
        target.rlHeart = null;
        target.imgBigRank = null;
        target.tvRankChild = null;
        target.imgDiamond = null;
        target.llViewMore = null;
        target.tvMainHero = null;
        target.tvWinRate = null;
        target.tvMainRoles = null;
        target.imgHero0 = null;
        target.imgHero1 = null;
        target.imgHero2 = null;
        target.tvIamSeeking = null;
        target.llMoreData = null;
        target.imgMoreData = null;
        target.imgLikeUser = null;

        // Removing each listener drops the view's reference to the activity captured by the
        // anonymous listener. Nulling the field afterwards leaves this binding holding no views.
        // Each field is non-null here because the constructor set all twelve.
        followersView.setOnClickListener(null);
        followersView = null;
        followingView.setOnClickListener(null);
        followingView = null;
        followActionView.setOnClickListener(null);
        followActionView = null;
        backView.setOnClickListener(null);
        backView = null;
        back2View.setOnClickListener(null);
        back2View = null;
        postOnlyView.setOnClickListener(null);
        postOnlyView = null;
        actionMoreView.setOnClickListener(null);
        actionMoreView = null;
        actionMore2View.setOnClickListener(null);
        actionMore2View = null;
        likesView.setOnClickListener(null);
        likesView = null;
        viewMoreView.setOnClickListener(null);
        viewMoreView = null;
        moreDataView.setOnClickListener(null);
        moreDataView = null;
        // Last of the twelve clickable views. One added to the constructor also needs a matching
        // listener removal here.
        followView.setOnClickListener(null);
        followView = null;
    }
}
