/*
 * Declares the injector for UserHomePageActivity. Its builder takes a UserProfileView and an a
 * component, and DaggerUserHomePageComponent provides the implementation.
 */
package app.di.user;

import app.mvp.contract.follow.UserProfileView;
import com.jess.arms.b.a.a;

import com.vellara.mvp.ui.activity.user.UserHomePageActivity;

public interface UserHomePageComponent {

    void inject(UserHomePageActivity activity);

    interface UserHomePageComponentBuilder {
        UserHomePageComponentBuilder module(UserProfileView view);

        UserHomePageComponentBuilder appComponent(a appComponent);

        UserHomePageComponent build();
    }
}
