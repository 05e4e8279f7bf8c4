/*
 * Declares an injector for CommRecommendFragment whose builder needs a RecommendUserView and a
 * com.jess.arms.b.a.a before build() returns a component.
 */
package app.community.di;

import app.community.contract.RecommendUserView;

import com.vellara.mvp.ui.fragment.community.CommRecommendFragment;

public interface CommRecommendComponent {

    void inject(CommRecommendFragment fragment);

    interface Builder {

        Builder setModule(RecommendUserView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        CommRecommendComponent build();
    }
}
