/*
 * Declares injection for MatchDataFragment, plus a Builder that takes a NoticeView and an
 * appComponent before build().
 */
package app.component.match;

import app.settings.NoticeView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.fragment.match.MatchDataFragment;

public interface MatchDataComponent {
    void inject(MatchDataFragment fragment);


    interface Builder {

        Builder view(NoticeView view);

        Builder appComponent(a appComponent);

        MatchDataComponent build();
    }
}
