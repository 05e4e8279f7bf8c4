/*
 * Declares injection of a VistorsActivity and a builder that must receive a LikesListView and an
 * app component before build().
 */
package app.recommend.component;

import app.friends.LikesListView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.recommend.VistorsActivity;

public interface VistorsComponent {
  void inject(VistorsActivity activity);

  interface VistorsComponentBuilder {
    VistorsComponentBuilder setView(LikesListView view);

    VistorsComponentBuilder setAppComponent(a appComponent);

    VistorsComponent build();
  }
}
