/*
 * Payload for RankResp holding Rank entries under "list"; getList returns null when the key was
 * absent.
 */
package com.vellara.mvp.model.entity.hero;

import java.io.Serializable;
import java.util.List;

public final class RankData implements Serializable {
    private List<Rank> list;

    public final List<Rank> getList() {
        return this.list;
    }

    public final void setList(List<Rank> list) {
        this.list = list;
    }
}
