package app.di.library;

import app.hero.LibraryListView;

import com.vellara.mvp.ui.activity.library.LibraryActivity;

/**
 * Injects the library activity; built from its view and the app component.
 */
public interface LibraryComponent {
    void inject(LibraryActivity activity);

    /**
     * Both setters must be called before build; the shown implementation checks both values when
     * build is called.
     */
    interface Builder {
        Builder setModule(LibraryListView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        LibraryComponent build();
    }
}
