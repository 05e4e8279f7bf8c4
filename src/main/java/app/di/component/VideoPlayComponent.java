/*
 * Injection contract for VideoPlayActivity: the Builder takes a TopicView module and an app
 * component, then build() returns the component.
 */
package app.di.component;

import app.channel.TopicView;

import com.vellara.mvp.ui.activity.VideoPlayActivity;

public interface VideoPlayComponent {
    void inject(VideoPlayActivity activity);

    interface Builder {
        Builder setModule(TopicView module);
        Builder setAppComponent(com.jess.arms.b.a.a appComponent);
        VideoPlayComponent build();
    }
}
