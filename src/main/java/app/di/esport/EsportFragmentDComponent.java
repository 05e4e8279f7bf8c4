/*
 * Injects EsportVideoInfoFragment; the chained Builder takes a VideoListView and the AppComponent,
 * and build() returns the component whose inject is then called.
 */
package app.di.esport;

import com.jess.arms.di.component.AppComponent;

public interface EsportFragmentDComponent {

    void inject(com.vellara.mvp.ui.fragment.agenda.EsportVideoInfoFragment fragment);

    interface Builder {
        Builder setView(app.esports.contract.VideoListView view);

        Builder setAppComponent(AppComponent appComponent);

        EsportFragmentDComponent build();
    }
}
