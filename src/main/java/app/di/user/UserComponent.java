/*
 * Declares an injector for UserActivity. Its builder collects a UserPageView and an a component
 * before build() returns the component.
 */
package app.di.user;

import com.vellara.mvp.ui.activity.user.UserActivity;

import app.mvp.contract.follow.UserPageView;
import com.jess.arms.b.a.a;

/**
 * 用户页
 */

public interface UserComponent {
    void inject(UserActivity activity);

    interface UserComponentBuilder {
        UserComponentBuilder module(UserPageView view);

        UserComponentBuilder appComponent(a appComponent);

        UserComponent build();
    }

}
