/*
 * Declares an injector for FollowActivity. Its builder collects a FollowPageView and an a
 * component before build() returns the component.
 */
package app.di.user;

import com.vellara.mvp.ui.activity.user.FollowActivity;

import app.mvp.contract.follow.FollowPageView;
import com.jess.arms.b.a.a;

/**
 * 关注
 */

public interface FollowComponent {

    void inject(FollowActivity activity);

    interface FollowComponentBuilder {
        FollowComponentBuilder module(FollowPageView view);

        FollowComponentBuilder appComponent(a appComponent);

        FollowComponent build();
    }
}
