/*
 * Holds one hero comment with its vote counts and the current user's like and hate flags, read by
 * Gson from snake_case keys. The creation time is stored as received and multiplied by 1000 on
 * read. update copies the changeable parts of another copy onto this one.
 */
package com.vellara.mvp.model.entity.hero

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeroComment : Serializable {

    @SerializedName("hero_id")
    var heroId: Int = 0

    @SerializedName("comment_id")
    var commentId: String? = null

    @SerializedName("like_count")
    var likeCount: Long = 0

    @SerializedName("hate_count")
    var hateCount: Long = 0

    @SerializedName("own_hero")
    var ownHero: Boolean = false
    var score: Float = 0.toFloat()
    var content: String? = null
    @SerializedName("created_at")
    private var rawCreatedAt: Long = 0

    // the server sends seconds, callers get milliseconds
    fun getCreatedAt(): Long {
        return rawCreatedAt * 1000
    }

    fun setCreatedAt(createdAt: Long) {
        this.rawCreatedAt = createdAt
    }
    var author: HeroCommentsAuthor? = null
    var like: Boolean = false
    var hate: Boolean = false

    /**
     * Copies only the text, score and vote state; heroId, commentId, ownHero, author and creation
     * time stay as they were.
     */
    fun update(c: HeroComment) {
        this.content = c.content
        this.hate = c.hate
        this.hateCount = c.hateCount
        this.like = c.like
        this.likeCount = c.likeCount
        this.score = c.score
    }
}
