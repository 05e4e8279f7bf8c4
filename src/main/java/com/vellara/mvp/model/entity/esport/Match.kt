/*
 * Holds one esports match read by Gson from snake_case JSON keys. It converts the start time from
 * seconds to milliseconds and decides whether the match counts as live. Equality depends only on
 * matchId, so two matches with the same id compare equal whatever their other fields hold.
 */
package com.vellara.mvp.model.entity.esport

import com.google.gson.annotations.SerializedName
import com.vellara.app.constant.Constance
import com.vellara.app.utils.CalendarUtils
import java.io.Serializable

class Match : Serializable {
    @SerializedName("match_id")
    var matchId: Long? = null
    var name: String? = null
    @SerializedName("has_live")
    var hasLive: Boolean = false
    @SerializedName("live_name")
    var liveName: String? = null
    @SerializedName("live_pic")
    var livePic: String? = null
    @SerializedName("live_url")
    var liveUrl: String? = null
    @SerializedName("start_at")
    private var rawStartAt: Long? = null
    // the server sends seconds, callers get milliseconds
    var startAt: Long?
        get() = if (rawStartAt != null) rawStartAt!! * 1000 else null
        set(startAt) {
            this.rawStartAt = startAt
        }
    var teams: List<Team>? = null
    @SerializedName("stage_name")
    var stageName: String? = null
    @SerializedName("season_name")
    var seasonName: String? = null
    @SerializedName("tag_id")
    var tagId: Int? = null

    fun isLive(): Boolean {
        // Live only when hasLive is set, the start is no more than Constance.Esports.twoHours
        // ahead of now, and the start falls on the same calendar day as now. Any past start passes
        // the middle check, and a null start is treated as 0.
        return hasLive && (startAt ?: 0L) - System.currentTimeMillis() <= Constance.Esports.twoHours && CalendarUtils.isSameDay(startAt ?: 0L, System.currentTimeMillis())
    }

    /**
     * Null or a non-Match gives false, and two matches whose matchId is null on both sides compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is Match)
            false
        else
            matchId == other.matchId
    }
}
