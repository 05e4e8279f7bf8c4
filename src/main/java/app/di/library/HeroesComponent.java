package app.di.library;

import app.hero.LibraryDetailView;

import com.vellara.mvp.ui.fragment.library.HeroesFragment;

/**
 * Injects the heroes fragment; built from its view and the app component.
 */
public interface HeroesComponent {
    void inject(HeroesFragment fragment);

    /**
     * Both setters must be called before build; the shown implementation checks both values when
     * build is called.
     */
    interface Builder {
        Builder setModule(LibraryDetailView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        HeroesComponent build();
    }
}
