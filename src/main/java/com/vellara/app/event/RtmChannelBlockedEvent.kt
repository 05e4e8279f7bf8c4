package com.vellara.app.event

/**
 * 频道禁言事件
 */
data class RtmChannelBlockedEvent(
    val channelId: String
)
