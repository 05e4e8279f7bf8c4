/*
 * Declares an injector for FollowDetailFragment. The builder takes a FollowListView through
 * module() and an a component, and build() returns the component for inject().
 */
package app.di.user;

import com.vellara.mvp.ui.fragment.user.FollowDetailFragment;

import app.mvp.contract.follow.FollowListView;
import com.jess.arms.b.a.a;

/**
 * 关注列表Fragment
 */

public interface FollowDetailComponent {

    void inject(FollowDetailFragment fragment);

    interface FollowDetailComponentBuilder {
        FollowDetailComponentBuilder module(FollowListView view);

        FollowDetailComponentBuilder appComponent(a appComponent);

        FollowDetailComponent build();
    }

}
