package app.di.esport;

/**
 * Injects EsportVideoInfoFragment. The builder needs a VideoListView and the app component.
 */
public interface EsportVideoInfoComponent {

    void inject(com.vellara.mvp.ui.fragment.agenda.EsportVideoInfoFragment EsportVideoInfoFragment);

    /**
     * Both setters are required.
     */
    interface Builder {
        Builder view(app.esports.contract.VideoListView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        EsportVideoInfoComponent build();
    }
}
