package com.vellara.mvp.model.bean;

/**
 * A player row of a match line-up: picture URL, name and lane.
 */
public class Player2 {
    public String coverUrl;
    public String name;
    public String position;

    /**
     * No argument is checked; nulls are stored as given.
     */
    public Player2(String coverUrl, String name, String position) {
        this.coverUrl = coverUrl;
        this.name = name;
        this.position = position;
    }
}
