/*
 * Declares injection for SearchHeroFragment: its Builder takes a HeroListView module and an
 * appComponent, and build returns the component that injects the fragment.
 */
package app.search.di;

import app.search.HeroListView;

import com.vellara.mvp.ui.fragment.search.SearchHeroFragment;

public interface SearchHeroComponent {

    void inject(SearchHeroFragment searchHeroFragment);

    interface Builder {

        SearchHeroComponent build();

        Builder setModule(HeroListView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);
    }

}
