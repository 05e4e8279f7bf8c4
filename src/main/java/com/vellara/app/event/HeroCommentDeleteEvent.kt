package com.vellara.app.event

/**
 * Carries only commentId; data class equality compares commentId alone.
 */
data class HeroCommentDeleteEvent(
    val commentId: String
)
