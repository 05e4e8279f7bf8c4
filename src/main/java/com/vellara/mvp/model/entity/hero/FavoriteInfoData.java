/*
 * Holds one flag read from the JSON key "is_favorite"; a missing key leaves it false, the default
 * for a boolean field.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FavoriteInfoData implements Serializable {
    @SerializedName("is_favorite")
    private boolean isFavorite;

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final void setFavorite(boolean set) {
        this.isFavorite = set;
    }
}
