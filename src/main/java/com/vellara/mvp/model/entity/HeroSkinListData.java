/*
 * Serializable holder for a list of Skin objects; getSkins returns the stored list itself, or null
 * if the list was never set.
 */
package com.vellara.mvp.model.entity;

import com.vellara.mvp.model.entity.battle.Skin;

import java.io.Serializable;
import java.util.List;

public final class HeroSkinListData implements Serializable {
    private List<Skin> skins;

    public final List<Skin> getSkins() {
        return skins;
    }

    public final void setSkins(List<Skin> skins) {
        this.skins = skins;
    }
}
