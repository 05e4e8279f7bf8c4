/*
 * Holds the integer list read from "free_heroes"; getHeros returns the stored reference, which is
 * null when the key was absent.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class FreeHero implements Serializable {
    @SerializedName("free_heroes")
    private List<Integer> heros;

    public final List<Integer> getHeros() {
        return this.heros;
    }

    public final void setHeros(List<Integer> heros) {
        this.heros = heros;
    }
}
