/*
 * Declares the injector for HrRankFragment; its builder takes a HeroRankView and an a, and each
 * setter returns the builder for chaining.
 */
package app.injection.rank;

import app.ranking.HeroRankView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.fragment.rank.HrRankFragment;

/**
 * 排行
 * fileName : app.injection.rank
 */
public interface HrRankComponent {
    void inject(HrRankFragment  fragment);
    interface Builder{
        Builder module(HeroRankView view);
        HrRankComponent.Builder appComponent(a appComponent);
        HrRankComponent build();
    }
}
