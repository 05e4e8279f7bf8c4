/*
 * View contract that shows heroes of any Hero subtype and a recommendation for a level, limit and
 * rank type.
 */
package app.hero.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.config.Hero;

import java.util.List;

public interface HeroRecommendView extends IView {

    Context getContext();

    void showHeroes(List<? extends Hero> heros);

    void showRecommend(int levelId, int limit, int rankType);
}
