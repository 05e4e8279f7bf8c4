/*
 * Gson wrapper for the "hero" array, whose getter sorts the stored list in place before returning
 * it.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class ResHero implements Serializable {
    @SerializedName("hero")
    private ArrayList<Hero> heros;

    // sorted newest first by publish time
    public ArrayList<Hero> getHeros() {
        if (heros == null) {
            return null;
        }

        // Sorts descending by publishTime: h2 minus h1 puts the larger time first, and the stored
        // list itself is reordered on each call.
        Collections.sort(heros, (h1, h2) -> (int) (h2.publishTime - h1.publishTime));
        return heros;
    }

    public void setHeros(ArrayList<Hero> heros) {
        this.heros = heros;
    }
}
