/*
 * Declares injection for a SubtypeRankFragment and a Builder that needs a RankView and an app
 * component before build.
 */
package app.di.esport;

public interface SubtypeRankComponent {

    void inject(com.vellara.mvp.ui.fragment.agenda.SubtypeRankFragment subtypeRankFragment);

    interface Builder {
        Builder view(app.esports.contract.RankView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);


        SubtypeRankComponent build();
    }
}
