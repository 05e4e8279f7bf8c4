package com.vellara.mvp.model.bean;

/**
 * The name the teammate settings screen uses for its TeammateFilter.
 */
public class TeammateConfig extends TeammateFilter {
    /**
     * Every argument goes straight to TeammateFilter, which holds them.
     */
    public TeammateConfig(String language, int rankLevel, int gameMode, String mainRole, String form) {
        super(language, rankLevel, gameMode, mainRole, form);
    }
}
