package com.vellara.mvp.model.bean;

/**
 * One battle spell: its id, the level it unlocks at, its name, icon resource and cooldown in
 * seconds.
 */
public class SpellBean {
    public int id;
    /**
     * The player level that unlocks the spell.
     */
    public int level;
    public String name;
    public int iconResId;
    /**
     * Whole seconds only.
     */
    public int coolDown;

    public SpellBean(int id, int level, String name, int iconResId, int coolDown) {
        this.id = id;
        this.level = level;
        this.name = name;
        this.iconResId = iconResId;
        this.coolDown = coolDown;
    }
}
