/*
 * Declares injection for SearchPostFragment: its Builder takes a SearchResultView module and an
 * appComponent, and build returns the component that injects the fragment.
 */
package app.search.di;

import app.search.SearchResultView;

import com.vellara.mvp.ui.fragment.search.SearchPostFragment;

public interface SearchPostComponent {

    void inject(SearchPostFragment searchPostFragment);

    interface Builder {

        SearchPostComponent build();

        Builder setModule(SearchResultView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);
    }

}
