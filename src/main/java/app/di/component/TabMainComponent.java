/*
 * Injection contract for TabMainFragment: the Builder takes a ChannelView module and an app
 * component, then build() returns the component.
 */
package app.di.component;

import app.channel.ChannelView;

import com.vellara.mvp.ui.fragment.TabMainFragment;

public interface TabMainComponent {
    void inject(TabMainFragment fragment);

    interface Builder {
        Builder setModule(ChannelView module);
        Builder setAppComponent(com.jess.arms.b.a.a appComponent);
        TabMainComponent build();
    }
}
