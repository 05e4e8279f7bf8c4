/*
 * Injection contract for VideoOnTagFragment: the Builder takes a HomeListView module and an app
 * component, then build() returns the component.
 */
package app.di.component;

import app.channel.HomeListView;

import com.vellara.mvp.ui.fragment.VideoOnTagFragment;

public interface VideoOnTagComponent {
    void inject(VideoOnTagFragment fragment);

    interface Builder {
        Builder setModule(HomeListView module);
        Builder setAppComponent(com.jess.arms.b.a.a appComponent);
        VideoOnTagComponent build();
    }
}
