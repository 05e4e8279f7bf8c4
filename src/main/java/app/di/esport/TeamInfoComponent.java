/*
 * Declares injection for a TeamInfoActivity and a Builder that requires a TeamView and an app
 * component before build is called.
 */
package app.di.esport;

import com.vellara.mvp.ui.activity.esport.TeamInfoActivity;

public interface TeamInfoComponent {

    void inject(TeamInfoActivity TeamInfoActivity);

    interface Builder {
        Builder view(app.esports.contract.TeamView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        TeamInfoComponent build();
    }
}
