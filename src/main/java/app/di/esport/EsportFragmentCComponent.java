/*
 * Injects EsportVideoDiscussionFragment; the chained Builder takes a ChatView and the
 * AppComponent, and build() returns the component whose inject is then called.
 */
package app.di.esport;

import com.jess.arms.di.component.AppComponent;

public interface EsportFragmentCComponent {

    void inject(com.vellara.mvp.ui.fragment.agenda.EsportVideoDiscussionFragment fragment);

    interface Builder {
        Builder setView(app.esports.contract.ChatView view);

        Builder setAppComponent(AppComponent appComponent);

        EsportFragmentCComponent build();
    }
}
