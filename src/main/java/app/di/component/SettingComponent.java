/*
 * Declares injection into SettingActivity. Its Builder chains a SettingModule and the app
 * component, and build returns the component.
 */
package app.di.component;

import app.channel.SettingModule;
import com.vellara.mvp.ui.activity.SettingActivity;

public interface SettingComponent {
    void inject(SettingActivity activity);

    interface Builder {
        Builder setModule(SettingModule module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        SettingComponent build();
    }

}
