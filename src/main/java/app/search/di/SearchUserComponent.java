/*
 * Declares injection for SearchUserFragment: its Builder takes a SearchAccountView module and an
 * appComponent, and build returns the component that injects the fragment.
 */
package app.search.di;

import app.search.SearchAccountView;

import com.vellara.mvp.ui.fragment.search.SearchUserFragment;

public interface SearchUserComponent {

    void inject(SearchUserFragment searchUserFragment);

    interface Builder {

        SearchUserComponent build();

        Builder setModule(SearchAccountView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);
    }

}
