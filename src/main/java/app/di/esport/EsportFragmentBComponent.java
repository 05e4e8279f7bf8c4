package app.di.esport;

import com.jess.arms.di.component.AppComponent;

/**
 * Injects EsportVideoDataFragment. The builder needs a MatchView and the app component.
 */
public interface EsportFragmentBComponent {

    void inject(com.vellara.mvp.ui.fragment.agenda.EsportVideoDataFragment fragment);

    /**
     * Both setters are required before build().
     */
    interface Builder {
        /**
         * Returns the builder itself, so setView and setAppComponent chain in either order before
         * build().
         */
        Builder setView(app.esports.contract.MatchView view);

        Builder setAppComponent(AppComponent appComponent);

        EsportFragmentBComponent build();
    }
}
