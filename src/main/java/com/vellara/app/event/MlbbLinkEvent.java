package com.vellara.app.event;

/** The game's deep link back after a game-account sign-in: role, zone and token. */
public class MlbbLinkEvent {
    /**
     * The constructor passes all three values through unchecked, so any of them may be null.
     */
    public final String roleId;
    public final String zoneId;
    public final String token;

    public MlbbLinkEvent(String roleId, String zoneId, String token) {
        this.roleId = roleId;
        this.zoneId = zoneId;
        this.token = token;
    }
}
