/*
 * Declares injection of a MainActivity and a fluent builder that takes a TeamView module and the
 * app-level component, then builds the component.
 */
package app.di.component;

import com.vellara.mvp.ui.activity.MainActivity;

import app.channel.TeamView;

public interface MainActivityComponent {
    void inject(MainActivity activity);

    interface MainActivityComponentBuilder {
        MainActivityComponentBuilder setMainModule(TeamView module);

        MainActivityComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);

        MainActivityComponent build();
    }
}
