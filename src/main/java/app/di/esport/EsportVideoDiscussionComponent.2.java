package app.di.esport;

/**
 * Injects EsportVideoDiscussionFragment. The builder takes a ChatView together with the app
 * component.
 */
public interface EsportVideoDiscussionComponent {

    void inject(com.vellara.mvp.ui.fragment.agenda.EsportVideoDiscussionFragment EsportVideoDiscussionFragment);

    /**
     * Both values must be set before build().
     */
    interface Builder {
        Builder view(app.esports.contract.ChatView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        EsportVideoDiscussionComponent build();
    }
}
