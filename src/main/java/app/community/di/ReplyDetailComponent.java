/*
 * Contract for a component that injects a ReplyDetailActivity; its Builder takes a ReviewView and
 * an app component before build.
 */
package app.community.di;

import app.community.contract.ReviewView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.community.ReplyDetailActivity;

public interface ReplyDetailComponent {

  void inject(ReplyDetailActivity activity);

  interface Builder {
    Builder view(ReviewView view);

    Builder appComponent(a builder);

    ReplyDetailComponent build();
  }
}
