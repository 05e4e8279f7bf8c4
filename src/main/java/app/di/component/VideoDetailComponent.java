/*
 * Injection contract for VideoDetailActivity: the Builder takes a VideoDetailView module and an
 * app component, then build() returns the component.
 */
package app.di.component;

import app.channel.VideoDetailView;

import com.vellara.mvp.ui.activity.VideoDetailActivity;

public interface VideoDetailComponent {
    void inject(VideoDetailActivity activity);

    interface Builder {
        Builder setModule(VideoDetailView module);
        Builder setAppComponent(com.jess.arms.b.a.a appComponent);
        VideoDetailComponent build();
    }
}
