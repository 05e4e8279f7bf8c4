package app.di.component;

import app.channel.OfficialNewsView;
import com.vellara.mvp.ui.fragment.NewsFragment;

/**
 * Injection contract for NewsFragment. It needs an OfficialNewsView module and an appComponent.
 */
public interface NewsComponent {
    void inject(NewsFragment fragment);

    /**
     * Builder for NewsComponent. Set both values before build().
     */
    interface Builder {
        Builder setModule(OfficialNewsView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        NewsComponent build();
    }

}
