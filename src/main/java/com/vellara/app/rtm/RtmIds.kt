package com.vellara.app.rtm

/**
 * The account id of an RTM user id (RtmManager.parseUserId).
 */
fun parseUserId(userId: String): String = RtmManager.parseUserId(userId)
