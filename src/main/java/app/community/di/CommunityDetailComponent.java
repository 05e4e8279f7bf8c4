/*
 * Declares an injector for CommunityDetailActivity whose builder needs a TopicDetailView and a
 * com.jess.arms.b.a.a before build() returns a component.
 */
package app.community.di;

import app.community.contract.TopicDetailView;

import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;

public interface CommunityDetailComponent {

    void inject(CommunityDetailActivity activity);

    interface Builder {

        Builder setModule(TopicDetailView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        CommunityDetailComponent build();
    }
}
