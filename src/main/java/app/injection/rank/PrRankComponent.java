/*
 * Declares the injector for PrRankFragment, with a builder that needs a RankView and an a before
 * build() returns the component.
 */
package app.injection.rank;

import app.ranking.RankView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.fragment.rank.PrRankFragment;

/**
 * 排行榜
 * fileName : app.injection.rank
 */
public interface PrRankComponent {
    void inject(PrRankFragment  fragment);

    interface  Builder{
        Builder module(RankView view);

        Builder appComponent(a appComponent);

        PrRankComponent build();
    }
}
