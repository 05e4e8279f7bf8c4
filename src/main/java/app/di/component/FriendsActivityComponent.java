/*
 * Declares injection of a FriendsActivity and a fluent builder that takes a TapNoticeView module
 * and the app-level component, then builds the component.
 */
package app.di.component;

import com.vellara.mvp.ui.activity.im.FriendsActivity;

import app.social.TapNoticeView;

public interface FriendsActivityComponent {
    void inject(FriendsActivity activity);

    interface FriendsActivityComponentBuilder {
        FriendsActivityComponentBuilder setFriendsModule(TapNoticeView module);

        FriendsActivityComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);

        FriendsActivityComponent build();
    }
}
