/*
 * Injects EsportVideoActivity; the chained Builder takes a VideoPlayerView and the AppComponent,
 * and build() returns the component whose inject is then called.
 */
package app.di.esport;

import com.jess.arms.di.component.AppComponent;

public interface EsportVideoComponent2 {

    void inject(com.vellara.mvp.ui.activity.esport.EsportVideoActivity activity);

    interface Builder {
        Builder setView(app.esports.contract.VideoPlayerView view);

        Builder setAppComponent(AppComponent appComponent);

        EsportVideoComponent2 build();
    }
}
