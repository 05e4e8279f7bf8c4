/*
 * Serializable wrapper around the ranking rows, and getItems returns the stored list as is, which
 * is null until it is set.
 */
package com.vellara.mvp.model.esport;

import java.io.Serializable;
import java.util.List;

// 排行榜
public final class EsportsRankListData implements Serializable {


    private List<EsportsRankItem> items;

    public final List<EsportsRankItem> getItems() {
        return this.items;
    }

    public final void setItems(List<EsportsRankItem> items) {
        this.items = items;
    }
}
