/*
 * Immutable payload pairing a user id with a name; equality compares both.
 */
package com.vellara.app.event

data class ChatPushEvent(
    val userId: String,
    val name: String
)
