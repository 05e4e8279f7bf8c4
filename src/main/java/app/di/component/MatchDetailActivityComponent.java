/*
 * Declares injection of a MatchDetailActivity and a fluent builder that accepts a
 * ChannelSettingView module and the app-level component, then build() returns the component.
 */
package app.di.component;

import com.vellara.mvp.ui.activity.MatchDetailActivity;

import app.channel.ChannelSettingView;

public interface MatchDetailActivityComponent {
    void inject(MatchDetailActivity activity);

    interface MatchDetailActivityComponentBuilder {
        MatchDetailActivityComponentBuilder setMatchDetailModule(ChannelSettingView module);

        MatchDetailActivityComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);

        MatchDetailActivityComponent build();
    }
}
