/*
 * Declares injection for an EsportVideoDataFragment and a Builder that needs a MatchView and an
 * app component before build.
 */
package app.di.esport;

public interface EsportMatchComponent {

    void inject(com.vellara.mvp.ui.fragment.agenda.EsportVideoDataFragment EsportMatchFragment);

    interface Builder {
        Builder view(app.esports.contract.MatchView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        EsportMatchComponent build();
    }
}
