/*
 * Contract for a component that injects a MyPostActivity; its Builder takes a TopicListView and an
 * app component before build.
 */
package app.community.di;

import app.community.contract.TopicListView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.community.MyPostActivity;

public interface MyPostComponent {

  void inject(MyPostActivity activity);

  interface Builder {
    Builder view(TopicListView view);

    Builder appComponent(a builder);

    MyPostComponent build();
  }
}
