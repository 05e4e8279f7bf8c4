/*
 * Declares an injector for RecomAccountDetailFragment. The builder takes a RecommendView through
 * module() and an a component, and build() returns the component whose inject fills the fragment.
 */
package app.di.user;

import com.vellara.mvp.ui.fragment.user.RecomAccountDetailFragment;

import app.mvp.contract.follow.RecommendView;
import com.jess.arms.b.a.a;

/**
 * 推荐关注详情
 */

public interface RecomAccountDetailComponent {

    void inject(RecomAccountDetailFragment fragment);

    interface RecomAccountDetailComponentBuilder {
        RecomAccountDetailComponentBuilder module(RecommendView view);

        RecomAccountDetailComponentBuilder appComponent(a appComponent);

        RecomAccountDetailComponent build();
    }
}
