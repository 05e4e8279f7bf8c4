/*
 * Declares injection into PreferLanguageActivity. The nested Builder takes an ImagePickView module
 * and the app component before build produces the component.
 */
package app.di.component;

import app.channel.ImagePickView;
import com.vellara.mvp.ui.activity.PreferLanguageActivity;

public interface PreferLanguageComponent {
    void inject(PreferLanguageActivity activity);

    interface Builder {
        Builder setModule(ImagePickView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        PreferLanguageComponent build();
    }

}
