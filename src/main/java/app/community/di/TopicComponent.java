/*
 * Contract for a component that injects a TopicActivity; its Builder takes a SearchView and an app
 * component before build.
 */
package app.community.di;

import app.community.contract.SearchView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.community.TopicActivity;

public interface TopicComponent {

  void inject(TopicActivity activity);

  interface Builder {
    Builder view(SearchView view);

    Builder appComponent(a builder);

    TopicComponent build();
  }
}
