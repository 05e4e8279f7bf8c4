/*
 * Wraps the official channel list and offers a pocket subset that holds only its first channel.
 */
package com.vellara.mvp.model.entity.im.response

import java.io.Serializable

class ChatOfficialChannelData : Serializable {

    var channels: List<Channel>? = null

    fun getPocketChannels(): List<Channel>? {
        // A null list and an empty list both give null, never an empty list.
        if (channels == null || channels!!.isEmpty()) {
            return null
        }
        val pocketChannels = mutableListOf<Channel>()
        pocketChannels.add(channels!![0])
        return pocketChannels

    }
}
