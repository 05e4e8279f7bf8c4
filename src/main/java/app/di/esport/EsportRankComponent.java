/*
 * Declares injection for an EsportRankFragment and a Builder that needs a TagListView and an app
 * component before build.
 */
package app.di.esport;

public interface EsportRankComponent {

    void inject(com.vellara.mvp.ui.fragment.agenda.EsportRankFragment EsportRankFragment);

    interface Builder {
        Builder view(app.esports.contract.TagListView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        EsportRankComponent build();
    }
}
