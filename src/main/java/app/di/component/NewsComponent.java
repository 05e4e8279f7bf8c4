package app.di.component;

import app.core.mvp.channel.NewsPageView;
import com.vellara.mvp.ui.fragment.NewsFragment;

/**
 * Injection contract for NewsFragment. It needs a NewsPageView module and an appComponent.
 */
public interface NewsComponent {
    void inject(NewsFragment fragment);

    /**
     * Builder for NewsComponent. Set both values before build().
     */
    interface Builder {
        Builder setModule(NewsPageView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        NewsComponent build();
    }

}
