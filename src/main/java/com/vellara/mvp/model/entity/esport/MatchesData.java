/*
 * Payload for the match list response, holding a list of Match elements.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class MatchesData implements Serializable {

    /**
     * The JSON key is spelled matchs, so changing this annotation value would leave the list null
     * for the same input.
     */
    @SerializedName("matchs")
    private List<Match> matches;

    public final List<Match> getMatches() {
        return matches;
    }

    public final void setMatches(List<Match> matches) {
        this.matches = matches;
    }
}
