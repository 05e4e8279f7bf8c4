/*
 * Injection contract for TabMineFragment: the Builder takes a ProfileView module and an app
 * component, then build() returns the component.
 */
package app.di.component;

import app.channel.ProfileView;

import com.vellara.mvp.ui.fragment.TabMineFragment;

public interface TabMineComponent {
    void inject(TabMineFragment fragment);

    interface Builder {
        Builder setModule(ProfileView module);
        Builder setAppComponent(com.jess.arms.b.a.a appComponent);
        TabMineComponent build();
    }
}
