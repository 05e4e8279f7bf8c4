package com.vellara.mvp.model.bean;

/**
 * The teammate search filter: language list, rank level, game mode, main role and form
 * (player count).
 */
public class TeammateFilter {
    /**
     * Several languages held in one string.
     */
    public String language;
    public int rankLevel;
    public int gameMode;
    public String mainRole;
    /**
     * The player count, held as a string.
     */
    public String form;

    public TeammateFilter(String language, int rankLevel, int gameMode, String mainRole, String form) {
        this.language = language;
        this.rankLevel = rankLevel;
        this.gameMode = gameMode;
        this.mainRole = mainRole;
        this.form = form;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public String toString() {
        // Fields are printed raw; a null shows as "null".
        return "TeammateFilter{language=" + language + ", rankLevel=" + rankLevel + ", gameMode=" + gameMode
                + ", mainRole=" + mainRole + ", form=" + form + "}";
    }
}
