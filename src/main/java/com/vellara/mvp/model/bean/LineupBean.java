package com.vellara.mvp.model.bean;

import com.vellara.mvp.model.entity.config.MCHero;

import java.util.ArrayList;

/**
 * A chess line-up; its HeroSortStats counts the relations of the line-up's heroes.
 */
public class LineupBean {

    /**
     * Adds nothing; all counting is done by the parent class.
     */
    public static class HeroSortStats extends com.vellara.mvp.model.bean.u.HeroSortStats {
        public HeroSortStats(ArrayList<MCHero> heroes) {
            super(heroes);
        }
    }
}
