/*
 * Payload for NewHero: Price entries under "heros" and an integer list under "list". The two lists
 * are independent, and each is null when its key is absent.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class HeroData implements Serializable {
    private List<Price> heros;
    @SerializedName("list")
    private List<Integer> list;

    public final List<Price> getHeros() {
        return this.heros;
    }

    public final List<Integer> getList() {
        return this.list;
    }

    public final void setHeros(List<Price> heros) {
        this.heros = heros;
    }

    public final void setList(List<Integer> list) {
        this.list = list;
    }
}
