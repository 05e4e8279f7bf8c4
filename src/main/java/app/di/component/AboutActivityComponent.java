/*
 * Declares injection of an AboutActivity and a fluent builder that takes an AboutModule and the
 * app-level component, then builds the component.
 */
package app.di.component;

import com.vellara.mvp.ui.activity.AboutActivity;

import app.di.module.AboutModule;

/**
 * DaggerAboutActivityComponent implements this interface, and its build() fails unless both
 * builder setters were given non-null values.
 */
public interface AboutActivityComponent {
    void inject(AboutActivity activity);

    interface AboutActivityComponentBuilder {
        AboutActivityComponentBuilder aboutModule(AboutModule module);

        AboutActivityComponentBuilder appComponent(com.jess.arms.b.a.a appComponent);

        AboutActivityComponent build();
    }
}
