/*
 * Declares the injector for HpRankActivity, with a builder that takes a TopPlayerView and an a and
 * then builds the component.
 */
package app.injection.rank;

import app.ranking.TopPlayerView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.hero.HpRankActivity;

/**
 * 英雄排名
 * fileName : app.injection.rank
 */
public interface HpRankComponent {
    void inject(HpRankActivity activity);

    interface Builder{
       Builder module(TopPlayerView module);

       Builder appComponent(a appComponent);

       HpRankComponent build();
    }
}
