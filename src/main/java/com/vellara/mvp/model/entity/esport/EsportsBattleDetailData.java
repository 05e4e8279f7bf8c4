/*
 * Payload wrapper whose one field, detail, Gson fills from the key of the same name; an absent key
 * leaves it null.
 */
package com.vellara.mvp.model.entity.esport;

import java.io.Serializable;

public final class EsportsBattleDetailData implements Serializable {
    private EsportsRoundDetail detail;

    public final EsportsRoundDetail getDetail() {
        return detail;
    }

    public final void setDetail(EsportsRoundDetail detail) {
        this.detail = detail;
    }
}
