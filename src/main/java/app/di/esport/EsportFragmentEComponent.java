package app.di.esport;

import com.jess.arms.di.component.AppComponent;

/**
 * EsportRankComponent as RankComponent builds it: injects EsportRankFragment, with a builder that
 * takes a TagListView and the app component.
 */
public interface EsportFragmentEComponent extends EsportRankComponent {

    /**
     * No inject here: it comes from EsportRankComponent, and build() returns this narrower type.
     */
    interface Builder {
        Builder setView(app.esports.contract.TagListView view);

        Builder setAppComponent(AppComponent appComponent);

        EsportFragmentEComponent build();
    }
}
