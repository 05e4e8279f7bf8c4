/*
 * Declares injection into SplashActivity. Its Builder accepts a NewsView module and the app
 * component, then builds.
 */
package app.di.component;

import app.channel.NewsView;
import com.vellara.mvp.ui.activity.SplashActivity;

public interface SplashComponent {
    void inject(SplashActivity activity);

    interface Builder {
        Builder setModule(NewsView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        SplashComponent build();
    }

}
