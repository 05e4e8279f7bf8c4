package app.di.component;

import com.vellara.mvp.ui.activity.im.FriendsActivity;

import app.di.module.im.FriendsModule;

/**
 * Injects dependencies into FriendsActivity; build() needs both the friends module and the app
 * component.
 */
public interface FriendsActivityComponent {
    void inject(FriendsActivity activity);

    interface FriendsActivityComponentBuilder {
        FriendsActivityComponentBuilder friendsModule(FriendsModule module);

        FriendsActivityComponentBuilder appComponent(com.jess.arms.b.a.a appComponent);

        FriendsActivityComponent build();
    }
}
