/*
 * Declares the injection method for MatchAdvanceAgendaFragment and a Builder that takes a
 * ShareView and an appComponent before build().
 */
package app.component.match;

import app.settings.ShareView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.fragment.match.MatchAdvanceAgendaFragment;

public interface MatchAdvanceAgendaComponent {
    void inject(MatchAdvanceAgendaFragment fragment);


    interface Builder {

        Builder view(ShareView view);

        Builder appComponent(a appComponent);

        MatchAdvanceAgendaComponent build();
    }
}
