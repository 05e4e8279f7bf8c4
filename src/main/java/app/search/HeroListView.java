/*
 * Shows a typed list of Hero config entries.
 */
package app.search;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.config.Hero;

import java.util.ArrayList;

public interface HeroListView extends IView {
    void showHeroes(ArrayList<Hero> heroList);
}
