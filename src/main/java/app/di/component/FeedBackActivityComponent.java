/*
 * Declares injection of a FeedBackActivity and a fluent builder that accepts a QiniuTokenView
 * module and the app-level component before build() returns the component.
 */
package app.di.component;

import com.vellara.mvp.ui.activity.FeedBackActivity;

import app.channel.QiniuTokenView;

public interface FeedBackActivityComponent {
    void inject(FeedBackActivity activity);

    interface FeedBackActivityComponentBuilder {
        FeedBackActivityComponentBuilder setFeedBackModule(QiniuTokenView module);

        FeedBackActivityComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);

        FeedBackActivityComponent build();
    }
}
