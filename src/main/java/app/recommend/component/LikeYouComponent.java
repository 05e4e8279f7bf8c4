/*
 * Declares injection of a LikeYouActivity and a builder that must receive a LikesView and an app
 * component before build().
 */
package app.recommend.component;

import app.friends.LikesView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.recommend.LikeYouActivity;

public interface LikeYouComponent {
  void inject(LikeYouActivity activity);

  interface LikeYouComponentBuilder {
    LikeYouComponentBuilder setView(LikesView view);

    LikeYouComponentBuilder setAppComponent(a appComponent);

    LikeYouComponent build();
  }
}
