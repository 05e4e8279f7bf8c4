package com.vellara.app.event

import com.vellara.mvp.model.entity.hero.HeroComment

/**
 * Equality covers both commentId and the comment value.
 */
data class HeroCommentUpdateEvent(
    val commentId: String,
    val comment: HeroComment
)
