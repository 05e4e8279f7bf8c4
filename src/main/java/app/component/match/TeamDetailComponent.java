/*
 * Declares injection for TeamDetailActivity, plus a Builder that takes a SearchView and an
 * appComponent before build().
 */
package app.component.match;

import app.settings.SearchView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.match.TeamDetailActivity;

public interface TeamDetailComponent {
    void inject(TeamDetailActivity activity);


    interface Builder {

        Builder view(SearchView view);

        Builder appComponent(a appComponent);

        TeamDetailComponent build();
    }
}
