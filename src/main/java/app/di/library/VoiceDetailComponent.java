package app.di.library;

import app.hero.VoiceListView;

import com.vellara.mvp.ui.activity.library.VoiceDetailActivity;

/**
 * Injects the voice detail activity; built from its view and the app component.
 */
public interface VoiceDetailComponent {
    void inject(VoiceDetailActivity activity);

    /**
     * Both setters must be called before build; the shown implementation checks both values when
     * build is called.
     */
    interface Builder {
        Builder setModule(VoiceListView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        VoiceDetailComponent build();
    }
}
