/*
 * Payload for fetching one match; Gson fills match from the key of the same name, and it is null
 * if that key is absent.
 */
package com.vellara.mvp.model.entity.esport;

import java.io.Serializable;

public final class EsportsMatchGetData implements Serializable {
    private EsportsMatch match;

    public final EsportsMatch getMatch() {
        return match;
    }

    public final void setMatch(EsportsMatch match) {
        this.match = match;
    }
}
