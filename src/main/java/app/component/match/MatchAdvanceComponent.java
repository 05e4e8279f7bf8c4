/*
 * Declares injection for MatchAdvanceActivity, plus a Builder that takes a FeedbackView and an
 * appComponent before build().
 */
package app.component.match;

import app.settings.FeedbackView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.match.MatchAdvanceActivity;

public interface MatchAdvanceComponent {
    void inject(MatchAdvanceActivity activity);


    interface Builder {

        Builder view(FeedbackView view);

        Builder appComponent(a appComponent);

        MatchAdvanceComponent build();
    }
}
