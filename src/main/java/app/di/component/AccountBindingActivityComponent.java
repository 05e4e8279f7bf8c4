/*
 * Declares injection of an AccountBindingActivity and a fluent builder that takes an
 * AccountBindingActModule and the app-level component before build() returns the component.
 */
package app.di.component;

import com.vellara.mvp.ui.activity.AccountBindingActivity;

import app.di.module.AccountBindingActModule;

public interface AccountBindingActivityComponent {
    void inject(AccountBindingActivity activity);

    interface AccountBindingActivityComponentBuilder {
        AccountBindingActivityComponentBuilder accountBindingModule(AccountBindingActModule module);

        AccountBindingActivityComponentBuilder appComponent(com.jess.arms.b.a.a appComponent);

        AccountBindingActivityComponent build();
    }
}
