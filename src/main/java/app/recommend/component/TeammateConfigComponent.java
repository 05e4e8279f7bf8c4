/*
 * Declares injection of a TeammateConfigActivity, plus a builder that needs a MatchOptionView and
 * an app component of type a before build().
 */
package app.recommend.component;

import app.friends.MatchOptionView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.recommend.TeammateConfigActivity;

public interface TeammateConfigComponent {
  void inject(TeammateConfigActivity activity);

  interface TeammateConfigComponentBuilder {
    TeammateConfigComponentBuilder setView(MatchOptionView view);

    TeammateConfigComponentBuilder setAppComponent(a appComponent);

    TeammateConfigComponent build();
  }
}
