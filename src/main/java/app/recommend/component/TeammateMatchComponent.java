/*
 * Declares injection of a TeammateMatchActivity, plus a builder that needs a FriendsListView and
 * an app component of type a before build().
 */
package app.recommend.component;

import app.friends.FriendsListView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.recommend.TeammateMatchActivity;

public interface TeammateMatchComponent {
  void inject(TeammateMatchActivity activity);

  interface TeammateMatchComponentBuilder {
    TeammateMatchComponentBuilder setView(FriendsListView view);

    TeammateMatchComponentBuilder setAppComponent(a appComponent);

    TeammateMatchComponent build();
  }
}
