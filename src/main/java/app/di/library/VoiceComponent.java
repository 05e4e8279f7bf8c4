package app.di.library;

import app.hero.VoicePlayerView;

import com.vellara.mvp.ui.fragment.library.VoiceFragment;

/**
 * Injects the voice fragment; built from its view and the app component.
 */
public interface VoiceComponent {
    void inject(VoiceFragment fragment);

    /**
     * Both setters must be called before build; the shown implementation checks both values when
     * build is called.
     */
    interface Builder {
        Builder setModule(VoicePlayerView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        VoiceComponent build();
    }
}
