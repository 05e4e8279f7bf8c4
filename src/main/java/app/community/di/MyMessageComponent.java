/*
 * Contract for a component that injects a MyMessageActivity; its Builder takes a CommunityView and
 * an app component before build.
 */
package app.community.di;

import app.community.contract.CommunityView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.community.MyMessageActivity;

public interface MyMessageComponent {

  void inject(MyMessageActivity activity);

  interface Builder {
    Builder view(CommunityView view);

    Builder appComponent(a builder);

    MyMessageComponent build();
  }
}
