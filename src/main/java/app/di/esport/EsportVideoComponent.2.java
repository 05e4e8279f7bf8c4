package app.di.esport;

import com.vellara.mvp.ui.activity.esport.EsportVideoActivity;

/**
 * Injects EsportVideoActivity. The builder needs a VideoPlayerView and the app component before
 * build().
 */
public interface EsportVideoComponent {

    void inject(EsportVideoActivity EsportVideoActivity);

    /**
     * Both values are required by build().
     */
    interface Builder {
        Builder view(app.esports.contract.VideoPlayerView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        EsportVideoComponent build();
    }
}
