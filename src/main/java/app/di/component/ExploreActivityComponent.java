/*
 * Declares injection of an ExploreActivity and a fluent builder that takes a WorldUserView module
 * and the app-level component, then builds the component.
 */
package app.di.component;

import com.vellara.mvp.ui.activity.ExploreActivity;

import app.channel.WorldUserView;

public interface ExploreActivityComponent {
    void inject(ExploreActivity activity);

    interface ExploreActivityComponentBuilder {
        ExploreActivityComponentBuilder setExploreModule(WorldUserView module);

        ExploreActivityComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);

        ExploreActivityComponent build();
    }
}
