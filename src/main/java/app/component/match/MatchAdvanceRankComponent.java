/*
 * Declares the injection method for MatchAdvanceRankFragment and a Builder that takes a
 * SettingsView and an appComponent before build().
 */
package app.component.match;

import app.settings.SettingsView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.fragment.match.MatchAdvanceRankFragment;

public interface MatchAdvanceRankComponent {
    void inject(MatchAdvanceRankFragment fragment);


    interface Builder {

        Builder view(SettingsView view);

        Builder appComponent(a appComponent);

        MatchAdvanceRankComponent build();
    }
}
