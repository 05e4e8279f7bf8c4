package com.vellara.app.event

/**
 * Carries only cId; data class equality compares cId alone.
 */
data class HeroCommentDeleteEvent(
    val cId: String
)
