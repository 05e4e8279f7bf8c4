/*
 * Declares the injection method for MatchDiscussionFragment and a Builder that takes a FollowView
 * and an appComponent before build().
 */
package app.component.match;

import app.settings.FollowView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.fragment.match.MatchDiscussionFragment;

public interface MatchDiscussionComponent {
    void inject(MatchDiscussionFragment fragment);


    interface Builder {

        Builder view(FollowView view);

        Builder appComponent(a appComponent);

        MatchDiscussionComponent build();
    }
}
