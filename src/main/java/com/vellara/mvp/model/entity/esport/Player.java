/*
 * One player of a team roster in TeamInfo, with icon, name, id and positions filled by Gson.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Player implements Serializable {
    private String icon;
    /**
     * Read from player_id, but the field and its getter and setter use the name id.
     */
    @SerializedName("player_id")
    private Long id;
    private String name;
    /**
     * Integers from the position key, kept in JSON order; null, not empty, when the key is
     * missing.
     */
    private List<Integer> position;

    public final String getIcon() {
        return this.icon;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Integer> getPosition() {
        return this.position;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPosition(List<Integer> position) {
        this.position = position;
    }
}
