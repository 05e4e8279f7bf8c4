/*
 * Contract for a component that injects a MyCommunityFragment; its Builder takes a ReviewListView
 * and an app component before build.
 */
package app.community.di;

import app.community.contract.ReviewListView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.fragment.community.MyCommunityFragment;

public interface MyCommunityComponent {

  void inject(MyCommunityFragment fragment);

  interface Builder {
    Builder view(ReviewListView view);

    Builder appComponent(a builder);

    MyCommunityComponent build();
  }
}
