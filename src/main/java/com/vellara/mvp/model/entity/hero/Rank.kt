/*
 * Holds one hero's ranking entry, with win, ban, use and rank figures as nullable integers. The
 * icon getter ignores the stored icon and builds a URL from ConfigCache using id, so a value set
 * through the setter is never read back.
 */
package com.vellara.mvp.model.entity.hero

import com.google.gson.annotations.SerializedName
import com.vellara.app.localData.ConfigCache
import java.io.Serializable

class Rank : Serializable {

    @SerializedName("icon")
    private var rawIcon: String? = null

    // the icon is looked up by id rather than taken from the response
    var icon: String?
        get() = if (id != null) {
            // Resolved on every read, so a changed id gives a different URL; a null id yields
            // null.
            ConfigCache.getInstance().getHeroIconUrl(id!!)
        } else
            null
        set(icon) {
            this.rawIcon = icon
        }
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("win")
    var win: Int? = null
    @SerializedName("ban")
    var ban: Int? = null
    @SerializedName("use")
    var use: Int? = null
    @SerializedName("urank")
    var urank: Int? = null
    @SerializedName("wrank")
    var wrank: Int? = null
}
