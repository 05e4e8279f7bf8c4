/*
 * Payload for the single-team response; Gson fills team with a TeamInfo from the team key.
 */
package com.vellara.mvp.model.entity.esport;

import java.io.Serializable;

public final class TeamData implements Serializable {
    private TeamInfo team;

    public final TeamInfo getTeam() {
        return this.team;
    }

    public final void setTeam(TeamInfo team) {

        this.team = team;
    }
}
