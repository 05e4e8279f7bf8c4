/*
 * Contract for a component that injects a PostFeedsFragment; its Builder takes a FeedView and an
 * app component before build.
 */
package app.community.di;

import app.community.contract.FeedView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.fragment.community.PostFeedsFragment;

public interface PostFeedsComponent {

  void inject(PostFeedsFragment fragment);

  interface Builder {
    Builder view(FeedView view);

    Builder appComponent(a builder);

    PostFeedsComponent build();
  }
}
