/*
 * Injection contract for ChannelSettingActivity: its Builder takes a ChannelUserView and the app
 * component, and build() yields the component that injects the activity.
 */
package app.chat.di;

import app.chat.ChannelUserView;

import com.vellara.mvp.ui.activity.im.ChannelSettingActivity;

public interface ChannelSettingComponent {

    void inject(ChannelSettingActivity activity);

    interface Builder {
        Builder view(ChannelUserView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        ChannelSettingComponent build();
    }
}
