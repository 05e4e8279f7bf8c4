/*
 * Pairs an id with a top flag; equality compares both fields.
 */
package com.vellara.app.event

data class RtmStickyTopEvent(
    val id: String,
    val top: Boolean
)
