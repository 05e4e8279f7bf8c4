/*
 * Contract for a component that injects a NoticeFragment; its Builder takes a NoticeView and an
 * app component before build.
 */
package app.community.di;

import app.community.contract.NoticeView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.fragment.community.NoticeFragment;

public interface NoticeComponent {

  void inject(NoticeFragment fragment);

  interface Builder {
    Builder view(NoticeView view);

    Builder appComponent(a builder);

    NoticeComponent build();
  }
}
