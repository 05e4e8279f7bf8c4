/*
 * Declares injection for SearchAllActivity: its Builder takes a SearchView module and an
 * appComponent, and build returns the component that injects the activity.
 */
package app.search.di;

import app.search.SearchView;

import com.vellara.mvp.ui.activity.search.SearchAllActivity;

public interface SearchAllComponent {

    void inject(SearchAllActivity searchAllActivity);

    interface Builder {

        SearchAllComponent build();

        Builder setModule(SearchView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);
    }

}
