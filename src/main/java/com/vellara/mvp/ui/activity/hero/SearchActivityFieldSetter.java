package com.vellara.mvp.ui.activity.hero;

import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.ui.adapter.hero.HeroSearchAdapter;

import java.util.List;

/**
 * 用于为 {@link SearchActivity} 注入其要求的成员变量
 */
public final class SearchActivityFieldSetter {

    /**
     * The list is set as the given reference, not copied.
     */
    public static void setHeroList(SearchActivity activity, List<Hero> heroes) {
        activity.dataSource = heroes;
    }

    /**
     * The adapter is stored in the adapter field.
     */
    public static void setFollowAdapter(SearchActivity activity, HeroSearchAdapter followAdapter) {
        activity.adapter = followAdapter;
    }

}
