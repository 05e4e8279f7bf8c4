/*
 * Declares injection of a GuideActivity and a fluent builder that takes a GuideModule and the
 * app-level component, then builds the component.
 */
package app.di.component;

import com.vellara.mvp.ui.activity.GuideActivity;

import app.channel.GuideModule;

public interface GuideActivityComponent {
    void inject(GuideActivity activity);

    interface GuideActivityComponentBuilder {
        GuideActivityComponentBuilder setGuideModule(GuideModule module);

        GuideActivityComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);

        GuideActivityComponent build();
    }
}
