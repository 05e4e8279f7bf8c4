/*
 * Bundles user id, name and avatar strings; equality compares all three.
 */
package com.vellara.app.event

data class RtmNewSessionEvent(
    val userId: String,
    val name: String,
    val avatar: String,
)
