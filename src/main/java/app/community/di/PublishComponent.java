/*
 * Contract for a component that injects a PublishActivity; its Builder takes a QiniuView and an
 * app component before build.
 */
package app.community.di;

import app.community.contract.QiniuView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.community.PublishActivity;

public interface PublishComponent {

  void inject(PublishActivity activity);

  interface Builder {
    Builder view(QiniuView view);

    Builder appComponent(a builder);

    PublishComponent build();
  }
}
