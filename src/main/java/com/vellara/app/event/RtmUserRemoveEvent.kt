/*
 * Carries one id; data class equality and hashCode use only that id.
 */
package com.vellara.app.event

data class RtmUserRemoveEvent(
    val id: String
)
