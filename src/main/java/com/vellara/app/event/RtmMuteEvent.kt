package com.vellara.app.event

/**
 * 禁言通知
 */
data class RtmMuteEvent(
    val id: String,
    val mute: Boolean
)
