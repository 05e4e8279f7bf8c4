/*
 * Holds the peer id of a send; equality compares only that id.
 */
package com.vellara.app.event

data class RtmSendMessageEvent(
    val peerId: String
)
