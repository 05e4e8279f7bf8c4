/*
 * Declares injection of a RecomAccountActivity, plus a builder that needs a FriendsView and an app
 * component of type a before build().
 */
package app.recommend.component;

import app.friends.FriendsView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.recommend.RecomAccountActivity;

public interface RecomAccountComponent {
  void inject(RecomAccountActivity activity);

  interface RecomAccountComponentBuilder {
    RecomAccountComponentBuilder setView(FriendsView view);

    RecomAccountComponentBuilder setAppComponent(a appComponent);

    RecomAccountComponent build();
  }
}
