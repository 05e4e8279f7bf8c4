/*
 * Declares injection for MatchInfoFragment, plus a Builder that takes a BlacklistView and an
 * appComponent before build().
 */
package app.component.match;

import app.settings.BlacklistView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.fragment.match.MatchInfoFragment;

public interface MatchInfoComponent {
    void inject(MatchInfoFragment fragment);


    interface Builder {

        Builder view(BlacklistView view);

        Builder appComponent(a appComponent);

        MatchInfoComponent build();
    }
}
