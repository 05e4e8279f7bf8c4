package com.vellara.app.event

import com.vellara.mvp.model.entity.hero.HeroComment

/**
 * Equality covers both cId and the comment value.
 */
data class HeroCommentCreateEvent(
    val cId: String,
    val comment: HeroComment
)
