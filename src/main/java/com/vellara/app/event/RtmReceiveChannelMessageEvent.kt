package com.vellara.app.event

/**
 * 收到频道消息事件
 */
data class RtmReceiveChannelMessageEvent(
    val channelId: String
)
